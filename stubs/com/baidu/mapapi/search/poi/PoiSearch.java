// Stand-in for the Baidu search SDK's PoiSearch, which no registry serves. It searches the POI
// list of com.baidu.mapapi.search.PoiData instead of Baidu's servers: nearby searches give the
// matching places within the radius, nearest first; city searches the matching places of the
// city. Pages hold 10 places. As with the real SDK the call returns at once and the result
// reaches the listener later on the main thread; after destroy() nothing more is delivered.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return deliver(PoiData.page(PoiData.nearby(option.keyword, option.location, option.radius),
                option.pageNum, PAGE_CAPACITY));
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return deliver(PoiData.page(PoiData.inCity(option.keyword, option.city), option.pageNum, PAGE_CAPACITY));
    }

    private boolean deliver(List<PoiInfo> pois) {
        if (destroyed) {
            return false;
        }
        final PoiResult result = new PoiResult(pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
