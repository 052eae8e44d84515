package com.mob.tools;

import android.util.Log;

/**
 * Log of the tools.
 */
public class e {
	
	private static e a = new e();
	
	public static e a() {
		return a;
	}
	
	public void w(Throwable t) {
		Log.w("MobTools", t);
	}
	
}
