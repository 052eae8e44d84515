package com.mob.tools.a;

import android.graphics.Bitmap;

/**
 * An image request: its url, its callback and the worker handling it.
 */
class ImageRequest {
	
	String url;
	BitmapCallback callback;
	WorkerThread worker;
	
	void deliver(Bitmap bm) {
		if (callback != null) {
			callback.onImageGot(url, bm);
		}
	}
	
}
