// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves.
// The real SDK loads its native engine and checks the app key here; the stand-in only keeps the
// application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
