package com.mob.tools.a;

import android.graphics.Bitmap;

/**
 * An image request: a is the url, b the callback, c the worker handling it.
 */
class d_2 {
	
	String a;
	c_2 b;
	h c;
	
	void a(Bitmap bm) {
		if (b != null) {
			b.a(a, bm);
		}
	}
	
}
