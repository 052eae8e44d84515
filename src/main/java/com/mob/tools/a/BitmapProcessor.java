/*
 * Singleton that holds the request and download queues, the LRU memory cache, the cache folder and
 * the worker slots, which WorkerManager and WorkerThread read and change directly. prepare() must
 * come first: it builds the instance, and the WorkerManager it creates starts a 100 ms timer at
 * once. process() queues a request and sets running through start(), so the timer's next tick
 * starts workers that drain the queues and call back with bitmaps.
 */
package com.mob.tools.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.mob.tools.utils.R;

import java.io.File;
import java.util.Vector;

public class BitmapProcessor {
	
	/**
	 * Created once by prepare(); a later prepare() with other arguments leaves the first instance
	 * unchanged.
	 */
	private static BitmapProcessor instance;
	private int queueThreshold;
	
	boolean running;
	File cacheDir;
	Vector<ImageRequest> downloadQueue;
	Vector<ImageRequest> requestQueue;
	MemoryCache<String, Bitmap> memoryCache;
	WorkerThread[] workers;
	int requestLimit;
	int trimSize;
	private WorkerManager manager;
	
	private BitmapProcessor(Context context,
			int workerCount,
			int requestLimit,
			int trimSize,
			float thresholdMultiple,
			int cacheCount) {
		// A value of zero or less gets a default: 200 requests, trimSize 100, 3 workers, 50 cached
		// bitmaps.
		if (requestLimit <= 0) {
			requestLimit = 200;
		}
		this.requestLimit = requestLimit;
		// trimSize also caps the download queue in WorkerThread.serveLocal().
		this.trimSize = trimSize > 0 ? trimSize : 100;
		if (thresholdMultiple > 1) {
			// The threshold uses the raw trimSize, not the defaulted field. For example, trimSize 100
			// and multiple 1.5 give 150.
			queueThreshold = (int) (trimSize * thresholdMultiple);
		} else {
			queueThreshold = 120;
		}
		
		requestQueue = new Vector<ImageRequest>();
		downloadQueue = new Vector<ImageRequest>();
		if (workerCount <= 0) {
			workerCount = 3;
		}
		// The slots stay null until WorkerManager fills each with a started WorkerThread.
		workers = new WorkerThread[workerCount];
		if (cacheCount <= 0) {
			cacheCount = 50;
		}
		memoryCache = new MemoryCache<String, Bitmap>(cacheCount);
		cacheDir = new File(R.getImageCachePath(context));
		manager = new WorkerManager(this);
	}
	
	/**
	 * Checks only memory, not cache files; null before prepare() or on a miss.
	 */
	public static Bitmap getBitmapFromCache(String key) {
		if (instance == null) {
			return null;
		} else {
			return instance.memoryCache.get(key);
		}
	}
	
	public static void start() {
		if (instance == null) {
			throw new RuntimeException("Call BitmapProcessor.prepare(String) before start");
		}
		
		instance.running = true;
	}
	
	public synchronized static void prepare(Context context) {
        prepare(context, 0, 0, 0, 0, 0);
	}
    
    public synchronized static void prepare(Context context, int workerCount, int requestLimit,
                                             int trimSize, float thresholdMultiple, int cacheCount) {
        if (instance == null) {
            instance = new BitmapProcessor(context.getApplicationContext(), workerCount, requestLimit,
                    trimSize, thresholdMultiple, cacheCount);
        }
    }
	
	public static void process(String url, BitmapCallback cb) {
		// Before prepare() the request is dropped silently, while a direct start() throws.
		if (instance == null || url == null) {
			return;
		}
		
		ImageRequest r = new ImageRequest();
		r.url = url;
        r.callback = cb;
		instance.requestQueue.add(r);
		// Once the queue passes queueThreshold, the oldest requests are dropped until trimSize remain.
		// With 120 and 100, the 121st add drops 21.
		if (instance.requestQueue.size() > instance.queueThreshold) {
			while (instance.requestQueue.size() > instance.trimSize) {
				instance.requestQueue.remove(0);
			}
		}
		start();
	}
	
}
