/*
 * Reads the screen width and height in pixels from the display metrics, and looks up the
 * platform's status_bar_height dimension by its name.
 */
package com.ixtalin.Utils;

import android.content.Context;

/**
 * 屏幕尺寸(像素)
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 状态栏高度, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why the id is checked
        // before reading the size.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
