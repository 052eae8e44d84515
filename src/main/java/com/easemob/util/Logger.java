/*
 * Writes SDK logs to the Android log. Info and error always go out; debug goes out only when
 * debugMode is on.
 */
package com.easemob.util;

import android.util.Log;

/**
 * SDK 日志，debug 级别只在调试模式下输出
 */
public class Logger {
	/**
	 * Checked at each debug call, so changing it takes effect at once.
	 */
	public static boolean debugMode = false;

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		if (debugMode) {
			Log.d(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
