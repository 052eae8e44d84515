/*
 * Both checks read the active network through one shared helper; having no connectivity service or
 * no active network makes either check return false.
 */
package com.ixtalin.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /** 判断网络是否可用 */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** 判断当前是否WIFI网络 */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the active network is tested, so a connected Wi-Fi network that is not the active
        // one gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result here makes both public checks return false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
