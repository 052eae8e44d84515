package com.mob.tools.a;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Worker thread. It loops while the owner's f is true, c chooses a() or b(), and b holds the last
 * activity time.
 */
class h extends Thread {
	
	b_2 a;
	long b;
	boolean c;
	d_2 d;
	
	public h(b_2 owner) {
		this.a = owner;
		b = System.currentTimeMillis();
	}
	
	/**
	 * Memory hit delivers at once, and an existing cache file is loaded here. Otherwise the
	 * request moves to j, and once j exceeds c, g is emptied and j's oldest is dropped.
	 */
	private void a() throws Throwable{
		d_2 r = null;
		if (a.g.size() > 0) {
			r = a.g.remove(0);
		}
		if (r == null) {
			b = System.currentTimeMillis();
			Thread.sleep(30);
			return;
		}
		
		Bitmap bm = a.e.a(r.a);
		if (bm == null) {
			File cacheImg = new File(a.h, com.mob.tools.utils.b_2.b(r.a));
			if (cacheImg.exists()) {
				a(r);
				b = System.currentTimeMillis();
				return;
			}
			if (a.j.size() > a.c) {
				while (a.g.size() > 0) {
					a.g.remove(0);
				}
				a.j.remove(0);
			}
			a.j.add(r);
		} else {
			// 内存空间里面有所以直接返回
			d = r;
			d.c = this;
			r.a(bm);
		}
		
		b = System.currentTimeMillis();
	}
	
	/**
	 * Any failure deletes the file, so no partial image stays in the cache.
	 */
	final void a(Bitmap b, File file, boolean isPng) {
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
			b.compress(format, 100, output);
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
	
	private void a(d_2 r) throws Throwable {
		// 从存储空间里面读取，或者从服务器上面下载下来
		Bitmap bm = null;
		d = r;
		d.c = this;
		// URLs ending in "png" or "gif" are saved as PNG, all others as JPEG, both at quality 100.
		boolean isPng = r.a.toLowerCase().endsWith("png") || r.a.toLowerCase().endsWith("gif");
		
		File file = new File(a.h, com.mob.tools.utils.b_2.b(r.a));
		if (file.exists()) {
			bm = com.mob.tools.utils.a_2.a(file.getAbsolutePath());
		}
		if (bm == null) {
			com.mob.tools.b.l client = new com.mob.tools.b.l();
			// The download completes through callback i, so bm stays null and nothing is delivered
			// here.
			client.rawGet(r.a, new i(this, file, isPng, r), null);
			bm = null;
		}
		
		if (bm != null) {
			a.e.a(r.a, bm);
			r.a(bm);
		}
		d = null;
	}
	
	/**
	 * Requests in j are served before those still in g.
	 */
	private void b() throws Throwable{
		d_2 r = null;
		if (a.j.size() > 0) {
			r = a.j.remove(0);
		}
		if (r == null && a.g.size() > 0) {
			r = a.g.remove(0);
		}
		if (r != null) {
			Bitmap bm = a.e.a(r.a);
			if (bm != null) {
				// 内存空间里面有所以直接放进去
				d = r;
				d.c = this;
				r.a(bm);
			} else {
				a(r);
			}
			b = System.currentTimeMillis();
		} else {
			b = System.currentTimeMillis();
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
		while (a.f) {
			try {
				if (c) {
					a();
				} else {
					b();
				}
			} catch(Throwable t) {
				// 记录所有的throwable后继续, 不区分异常和错误
				com.mob.tools.e.a().w(t);
			}
		}
	}
	
}
