// Stand-in for ShareSDK's ShareSDK class (cn.sharesdk.framework), which no registry serves (the
// real one reads its app key from assets and contacts Mob's servers). It needs no set-up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
