/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package com.ixtalin.Utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {

    private static final String TAG = "ixtalin";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
