// Stand-in for ShareSDK's ShareSDK class (cn.sharesdk.framework), which no registry serves (the
// real one reads its app key from assets and contacts Mob's servers). It only keeps the context.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
