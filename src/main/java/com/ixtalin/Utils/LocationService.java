package com.ixtalin.Utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位: holds the one location client. The constructor sets it up for a listener, start()
 * asks for a fix, and the listener calls stopLocation() after the first one.
 */
public class LocationService {

    private static LocationClient client;

    public LocationService(Context context, BDLocationListener listener) {
        if (client != null) {
            client.stop();
        }
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 百度经纬度, the coordinates of the map and of the shop areas
        // the receiver reads the city, district, street and address text
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(listener);
    }

    public static void start() {
        client.start();
    }

    public static void stopLocation() {
        if (client != null) {
            client.stop();
        }
    }
}
