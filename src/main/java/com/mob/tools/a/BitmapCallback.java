package com.mob.tools.a;

import android.graphics.Bitmap;

/**
 * Callback of an image request: it receives the requested url and its bitmap.
 */
public interface BitmapCallback {
	
	void onImageGot(String url, Bitmap bm);
	
}
