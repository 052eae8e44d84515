// Stand-in for the Baidu search SDK's GeoCoder, which no registry serves. Reverse geocoding looks
// in the POI list of com.baidu.mapapi.search.PoiData: the places within 1000 m of the point,
// nearest first (at most 10), and as address the city and address of the nearest of them. With
// no place that near the answer is RESULT_NOT_FOUND. The result reaches the listener later on the
// main thread, as with the real SDK.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class GeoCoder {
    private static final int AROUND_METRES = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        List<PoiInfo> around = PoiData.page(PoiData.nearby(null, option.location, AROUND_METRES), 0, 10);
        String address = around.isEmpty() ? null : around.get(0).city + around.get(0).address;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address,
                around.isEmpty() ? null : around);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
