// Stand-in for the Baidu location SDK's LocationClient, which no registry serves (the real one is
// a device service with native code). The phone's position comes from system properties, so a run
// or test says where the phone is:
//   baidu.location.latitude, baidu.location.longitude  (bd09ll degrees; both needed for a fix)
//   baidu.location.radius                               (accuracy in metres, default 0)
//   baidu.location.province, .city, .cityCode, .district, .street, .streetNumber, .building,
//   baidu.location.address                              (the full address string, getAddrStr)
// The address parts are given only when the option asks for an address. A fix is a GPS fix when
// the option opens GPS, otherwise a network fix; without both coordinates the fix fails with
// TypeCriteriaException. start() delivers a fix to the registered listeners on the main thread
// after it returns.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static final String PREFIX = "baidu.location.";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = makeFix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation makeFix() {
        BDLocation fix = new BDLocation();
        fix.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try {
            fix.latitude = Double.parseDouble(System.getProperty(PREFIX + "latitude"));
            fix.longitude = Double.parseDouble(System.getProperty(PREFIX + "longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            fix.latitude = 0;
            fix.longitude = 0;
            fix.locType = BDLocation.TypeCriteriaException;
            return fix;
        }
        fix.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        fix.radius = Float.parseFloat(System.getProperty(PREFIX + "radius", "0"));
        if (option.needAddress) {
            fix.province = System.getProperty(PREFIX + "province");
            fix.city = System.getProperty(PREFIX + "city");
            fix.cityCode = System.getProperty(PREFIX + "cityCode");
            fix.district = System.getProperty(PREFIX + "district");
            fix.street = System.getProperty(PREFIX + "street");
            fix.streetNumber = System.getProperty(PREFIX + "streetNumber");
            fix.buildingName = System.getProperty(PREFIX + "building");
            fix.addrStr = System.getProperty(PREFIX + "address");
        }
        return fix;
    }
}
