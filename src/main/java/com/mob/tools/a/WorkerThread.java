package com.mob.tools.a;

import android.graphics.Bitmap;

import com.mob.tools.ToolsLog;
import com.mob.tools.b.NetworkHelper;
import com.mob.tools.utils.BitmapUtils;
import com.mob.tools.utils.HashUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Worker thread. It loops while the processor is running, localOnly chooses serveLocal() or
 * serveNext(), and lastActive holds the last activity time.
 */
class WorkerThread extends Thread {
	
	BitmapProcessor processor;
	long lastActive;
	boolean localOnly;
	ImageRequest request;
	
	public WorkerThread(BitmapProcessor owner) {
		this.processor = owner;
		lastActive = System.currentTimeMillis();
	}
	
	/**
	 * Memory hit delivers at once, and an existing cache file is loaded here. Otherwise the
	 * request moves to the download queue, and once that exceeds trimSize, the request queue is emptied
	 * and the download queue's oldest is dropped.
	 */
	private void serveLocal() throws Throwable{
		ImageRequest r = null;
		if (processor.requestQueue.size() > 0) {
			r = processor.requestQueue.remove(0);
		}
		if (r == null) {
			lastActive = System.currentTimeMillis();
			Thread.sleep(30);
			return;
		}
		
		Bitmap bm = processor.memoryCache.get(r.url);
		if (bm == null) {
			File cacheImg = new File(processor.cacheDir, HashUtils.md5Hex(r.url));
			if (cacheImg.exists()) {
				loadOrDownload(r);
				lastActive = System.currentTimeMillis();
				return;
			}
			if (processor.downloadQueue.size() > processor.trimSize) {
				while (processor.requestQueue.size() > 0) {
					processor.requestQueue.remove(0);
				}
				processor.downloadQueue.remove(0);
			}
			processor.downloadQueue.add(r);
		} else {
			// 内存空间里面有所以直接返回
			request = r;
			request.worker = this;
			r.deliver(bm);
		}
		
		lastActive = System.currentTimeMillis();
	}
	
	/**
	 * Any failure deletes the file, so no partial image stays in the cache.
	 */
	final void saveToFile(Bitmap bitmap, File file, boolean isPng) {
		FileOutputStream output = null;
		try {
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();

			Bitmap.CompressFormat format;
			if (isPng) {
				format = Bitmap.CompressFormat.PNG;
			}else {
				format = Bitmap.CompressFormat.JPEG;
			}
			output = new FileOutputStream(file);
			bitmap.compress(format, 100, output);
			output.flush();
			output.close();
		} catch(Throwable t) {
            if (output != null) {
                try { output.close(); } catch(Throwable e) {}
            }
            if (file.exists()) {
                file.delete();
            }
		}
	}
	
	private void loadOrDownload(ImageRequest r) throws Throwable {
		// 从存储空间里面读取，或者从服务器上面下载下来
		Bitmap bm = null;
		request = r;
		request.worker = this;
		// URLs ending in "png" or "gif" are saved as PNG, all others as JPEG, both at quality 100.
		boolean isPng = r.url.toLowerCase().endsWith("png") || r.url.toLowerCase().endsWith("gif");
		
		File file = new File(processor.cacheDir, HashUtils.md5Hex(r.url));
		if (file.exists()) {
			bm = BitmapUtils.decodeFile(file.getAbsolutePath());
		}
		if (bm == null) {
			NetworkHelper client = new NetworkHelper();
			// The download completes through DownloadCallback, so bm stays null and nothing is delivered
			// here.
			client.rawGet(r.url, new DownloadCallback(this, file, isPng, r), null);
		}
		
		if (bm != null) {
			processor.memoryCache.put(r.url, bm);
			r.deliver(bm);
		}
		request = null;
	}
	
	/**
	 * Requests in the download queue are served before those still in the request queue.
	 */
	private void serveNext() throws Throwable{
		ImageRequest r = null;
		if (processor.downloadQueue.size() > 0) {
			r = processor.downloadQueue.remove(0);
		}
		if (r == null && processor.requestQueue.size() > 0) {
			r = processor.requestQueue.remove(0);
		}
		if (r != null) {
			Bitmap bm = processor.memoryCache.get(r.url);
			if (bm != null) {
				// 内存空间里面有所以直接放进去
				request = r;
				request.worker = this;
				r.deliver(bm);
			} else {
				loadOrDownload(r);
			}
			lastActive = System.currentTimeMillis();
		} else {
			lastActive = System.currentTimeMillis();
			Thread.sleep(30);
		}
	}
	
	@Override
	public void interrupt() {
		try {
			super.interrupt();
		} catch(Throwable t) {}
	}
	
	@Override
	public void run() {
		// Each Throwable is logged and the loop continues, so one bad request does not end the
		// worker.
		while (processor.running) {
			try {
				if (localOnly) {
					serveLocal();
				} else {
					serveNext();
				}
			} catch(Throwable t) {
				// 记录所有的throwable后继续, 不区分异常和错误
				ToolsLog.getInstance().w(t);
			}
		}
	}
	
}
