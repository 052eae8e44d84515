package com.mob.tools.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mob.tools.b.k;

import java.io.File;
import java.io.InputStream;

/**
 * Download callback: decodes the response, saves it to the cache file, puts it into the memory
 * cache and delivers it to the request.
 */
class i implements k {
	
	private h a;
	private File b;
	private boolean c;
	private d_2 d;
	
	public i(h worker, File file, boolean isPng, d_2 r) {
		a = worker;
		b = file;
		c = isPng;
		d = r;
	}
	
	@Override
	public void a(InputStream is) throws Throwable {
		Bitmap bm = BitmapFactory.decodeStream(is);
		if (bm == null) {
			return;
		}
		a.a(bm, b, c);
		a.a.e.a(d.a, bm);
		d.a(bm);
	}
	
}
