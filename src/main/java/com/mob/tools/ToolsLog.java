/*
 * Keeps one shared logger that writes throwables as warnings under the tag "MobTools".
 */
package com.mob.tools;

import android.util.Log;

/**
 * Log of the tools.
 */
public class ToolsLog {
	
	private static ToolsLog instance = new ToolsLog();
	
	public static ToolsLog getInstance() {
		return instance;
	}
	
	public void w(Throwable t) {
		Log.w("MobTools", t);
	}
	
}
