// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address of a point and the places
// around it, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final String address;
    private final List<PoiInfo> pois;

    ReverseGeoCodeResult(LatLng location, String address, List<PoiInfo> pois) {
        this.location = location;
        this.address = address;
        this.pois = pois;
        this.error = pois == null || pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getPoiList() {
        return pois;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
