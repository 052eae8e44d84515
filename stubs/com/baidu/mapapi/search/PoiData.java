// Part of the stand-in for the Baidu search SDK, which no registry serves; the real SDK asks
// Baidu's servers. This one answers from the POI list pois.json next to this file on the class
// path (name, address without the city, city, tag such as 写字楼/酒店/小区, lat, lng in bd09ll).
// A keyword matches a place whose name, address or tag contains it; a blank keyword matches
// nothing. A city matches with or without its trailing 市. Distances are great-circle metres.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiData {
    private static List<JSONObject> places;

    private PoiData() {
    }

    private static synchronized List<JSONObject> places() {
        if (places == null) {
            InputStream in = PoiData.class.getResourceAsStream("pois.json");
            if (in == null) {
                throw new IllegalStateException("pois.json is not on the class path");
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i));
                }
                places = list;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("pois.json cannot be read", e);
            }
        }
        return places;
    }

    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static boolean matches(JSONObject place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        String k = keyword.trim();
        return place.optString("name").contains(k) || place.optString("address").contains(k)
                || place.optString("tag").contains(k);
    }

    private static String bareCity(String city) {
        String c = city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static PoiInfo info(JSONObject place) {
        PoiInfo info = new PoiInfo();
        info.name = place.optString("name");
        info.address = place.optString("address");
        info.city = place.optString("city");
        info.location = new LatLng(place.optDouble("lat"), place.optDouble("lng"));
        return info;
    }

    /** Places matching the keyword (any place if keyword is null) within radius metres, nearest first. */
    public static List<PoiInfo> nearby(String keyword, final LatLng center, int radius) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        if (center == null) {
            return found;
        }
        for (JSONObject place : places()) {
            PoiInfo info = info(place);
            if ((keyword == null || matches(place, keyword)) && distance(center, info.location) <= radius) {
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(center, a.location), distance(center, b.location));
            }
        });
        return found;
    }

    /** Places in the city matching the keyword, in the list's order. */
    public static List<PoiInfo> inCity(String keyword, String city) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        if (city == null) {
            return found;
        }
        for (JSONObject place : places()) {
            if (matches(place, keyword) && bareCity(place.optString("city")).equals(bareCity(city))) {
                found.add(info(place));
            }
        }
        return found;
    }

    /** One page of a result list; pages hold pageCapacity places and are numbered from 0. */
    public static List<PoiInfo> page(List<PoiInfo> all, int pageNum, int pageCapacity) {
        int from = Math.max(0, pageNum) * pageCapacity;
        if (from >= all.size()) {
            return new ArrayList<PoiInfo>();
        }
        return new ArrayList<PoiInfo>(all.subList(from, Math.min(all.size(), from + pageCapacity)));
    }
}
