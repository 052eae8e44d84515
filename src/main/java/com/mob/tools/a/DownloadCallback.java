package com.mob.tools.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mob.tools.b.HttpResponseCallback;

import java.io.File;
import java.io.InputStream;

/**
 * Download callback: decodes the response, saves it to the cache file, puts it into the memory
 * cache and delivers it to the request.
 */
class DownloadCallback implements HttpResponseCallback {
	
	private WorkerThread worker;
	private File file;
	private boolean isPng;
	private ImageRequest request;
	
	public DownloadCallback(WorkerThread worker, File file, boolean isPng, ImageRequest r) {
		this.worker = worker;
		this.file = file;
		this.isPng = isPng;
		request = r;
	}
	
	@Override
	public void onResponse(InputStream is) throws Throwable {
		Bitmap bm = BitmapFactory.decodeStream(is);
		if (bm == null) {
			return;
		}
		worker.saveToFile(bm, file, isPng);
		worker.processor.memoryCache.put(request.url, bm);
		request.deliver(bm);
	}
	
}
