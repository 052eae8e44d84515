package com.mob.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;

public class BitmapUtils {
	
	/**
	 * Decodes the image file at path; null when it is no image.
	 */
	public static Bitmap decodeFile(String path) throws Throwable {
		FileInputStream in = new FileInputStream(path);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
	
}
