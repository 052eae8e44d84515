/*
 * Builds an ACTION_DIAL intent for a tel: uri, so the dialer opens with the number shown but not
 * yet called.
 */
package com.ixtalin.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话: opens the dialer with the number filled in.
 */
public class DialUtils {

    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Android throws if an activity is started from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
