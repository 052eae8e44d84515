package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {
	
	/**
	 * The folder of cached images: "images" in the app's cache folder.
	 */
	public static String getImageCachePath(Context context) {
		return new File(context.getCacheDir(), "images").getAbsolutePath();
	}
	
}
