package com.mob.tools.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.mob.tools.utils.R;

import java.io.File;
import java.util.Vector;

public class b_2 {
	
	private static b_2 a;
	private int d;
	
	boolean f;
	File h;
	Vector<d_2> j;
	Vector<d_2> g;
	j<String, Bitmap> e;
	h[] i;
	int b;
	int c;
	private e k;
	
	/**
	 * Non-positive arguments fall back to defaults: 200 requests, trim to 100, threshold 120, 3
	 * workers, 50 cached bitmaps.
	 */
	private b_2(Context context,
			int workerCount,
			int requestLimit,
			int trimSize,
			float thresholdMultiple,
			int cacheCount) {
		if (requestLimit <= 0) {
			requestLimit = 200;
		}
		this.b = requestLimit;
		this.c = trimSize > 0 ? trimSize : 100;
		if (thresholdMultiple > 1) {
			// The threshold uses the raw trimSize, not the defaulted c. For example, trimSize 100
			// and multiple 1.5 give 150.
			d = (int) (trimSize * thresholdMultiple);
		} else {
			d = 120;
		}
		
		g = new Vector<d_2>();
		j = new Vector<d_2>();
		if (workerCount <= 0) {
			workerCount = 3;
		}
		i = new h[workerCount];
		if (cacheCount <= 0) {
			cacheCount = 50;
		}
		e = new j<String, Bitmap>(cacheCount);
		h = new File(R.getImageCachePath(context));
		k = new e(this);
	}
	
	public static Bitmap a(String key) {
		Bitmap b;
		if (a == null) {
			b = null;
		} else {
			b = a.e.a(key);
		}
		return b;
	}
	
	public static void a() {
		if (a == null) {
			throw new RuntimeException("Call BitmapProcessor.prepare(String) before start");
		}
		
		a.f = true;
	}
	
	public synchronized static void a(Context context) {
        a(context, 0, 0, 0, 0, 0);
	}
    
    /**
     * Only the first call builds the instance. Later arguments are ignored.
     */
    public synchronized static void a(Context context, int workerCount, int requestLimit,
                                             int trimSize, float thresholdMultiple, int cacheCount) {
        if (a == null) {
            a = new b_2(context.getApplicationContext(), workerCount, requestLimit,
                    trimSize, thresholdMultiple, cacheCount);
        }
    }
	
	public static void a(String url, c_2 cb) {
		if (a == null || url == null) {
			return;
		}
		
		d_2 r = new d_2();
		r.a = url;
        r.b = cb;
		a.g.add(r);
		// Once the queue passes d, the oldest requests are dropped until c remain. With d 120 and
		// c 100, the 121st add drops 21.
		if (a.g.size() > a.d) {
			while (a.g.size() > a.c) {
				a.g.remove(0);
			}
		}
		// Every enqueue sets the running flag that worker loops test.
		a();
	}
	
}
