/*
 * Tests the singleton BitmapProcessor against a local HTTP server. The server serves a 4×3 red PNG
 * at /img.png, answers 404 for every other path, and counts each request in hits. The processor
 * lives in a private static field, so reset stops and clears it by reflection before and after
 * each test, and prepare then builds a new one. fetch queues a URL and waits for the callback,
 * recording the bitmap, the delivering thread and the number of deliveries. The checks show that a
 * download writes a cache file named by the MD5 of the URL, and that memory or an existing file
 * answers without a request.
 */
package com.mob.tools.a;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.mob.tools.utils.HashUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class) // the fragment needs no app class
public class BitmapProcessorTest {

	private Context ctx = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * hits counts requests the server received; deliveries counts callbacks made through fetch.
	 */
	private AtomicInteger hits = new AtomicInteger(), deliveries = new AtomicInteger();
	/**
	 * Written by the worker thread that runs the callback and read by the test thread, hence
	 * volatile.
	 */
	private volatile Thread deliverer;
	private byte[] png;

	@Before
	public void setUp() throws Exception {
		reset();
		Bitmap red = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, out);
		png = out.toByteArray();
		// Port 0 lets the system pick a free port; url reads it back from the bound address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			hits.incrementAndGet();
			boolean found = ex.getRequestURI().getPath().equals("/img.png");
			// A length of -1 sends no body, so a 404 carries nothing to decode.
			ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
			try (OutputStream os = ex.getResponseBody()) {
				if (found) os.write(png);
			}
		});
		server.start();
	}

	@After
	public void tearDown() throws Exception {
		reset();
		server.stop(0);
	}

	private static Field instance() throws Exception {
		Field f = BitmapProcessor.class.getDeclaredField("instance");
		f.setAccessible(true);
		return f;
	}

	private static BitmapProcessor current() throws Exception {
		return (BitmapProcessor) instance().get(null);
	}

	/** Stops the processor of an earlier test and forgets it, so that prepare builds anew. */
	private static void reset() throws Exception {
		if (current() != null) {
			current().running = false;
			// The field is static, so set takes a null receiver; a null value makes the next
			// prepare create a new instance.
			instance().set(null, null);
		}
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private Bitmap fetch(String url) throws Exception {
		final Bitmap[] got = new Bitmap[1];
		final CountDownLatch done = new CountDownLatch(1);
		BitmapProcessor.process(url, (u, bm) -> { got[0] = bm; deliverer = Thread.currentThread(); deliveries.incrementAndGet(); done.countDown(); });
		// The wait result is ignored: on a 10-second timeout got[0] stays null, and the caller
		// fails on using it.
		done.await(10, TimeUnit.SECONDS);
		return got[0];
	}

	@Test
	public void aSecondPrepareKeepsTheFirst() throws Exception {
		BitmapProcessor.prepare(ctx);
		BitmapProcessor p = current();
		// Different settings do not replace the first instance; prepare keeps whatever is already
		// stored.
		BitmapProcessor.prepare(ctx, 5, 10, 10, 2, 10);
		assertSame(p, current());
	}

	@Test
	public void startNeedsPrepareThenManagerStartsWorkers() throws Exception {
		// start before any prepare must throw a RuntimeException.
		assertThrows(RuntimeException.class, () -> BitmapProcessor.start());
		BitmapProcessor.prepare(ctx);
		BitmapProcessor p = current();
		BitmapProcessor.start();
		// Polls up to 100 × 50 ms = 5 s, because the workers are started after start returns, not
		// by it.
		for (int n = 0; n < 100 && !(p.workers[2] != null && p.workers[2].isAlive()); n++) {
			Thread.sleep(50);
		}
		assertTrue(p.workers[0].isAlive() && p.workers[1].isAlive() && p.workers[2].isAlive());
		assertTrue(p.workers[0].localOnly);
		assertFalse(p.workers[1].localOnly || p.workers[2].localOnly);
	}

	@Test
	public void requestDownloadsSavesThenServesFromMemory() throws Exception {
		BitmapProcessor.prepare(ctx, 1, 0, 0, 0, 0);
		BitmapProcessor.start();
		CountDownLatch missing = new CountDownLatch(1);
		// Queued before the good request; a 404 must produce no callback and no cache file, which
		// the asserts below check.
		BitmapProcessor.process(url("/missing.png"), (u, bm) -> missing.countDown());
		Bitmap bm = fetch(url("/img.png"));
		assertEquals(Color.RED, bm.getPixel(0, 0));
		assertEquals(1, missing.getCount());
		assertFalse(new File(current().cacheDir, HashUtils.md5Hex(url("/missing.png"))).exists());
		assertTrue(new File(current().cacheDir, HashUtils.md5Hex(url("/img.png"))).exists());
		assertSame(bm, BitmapProcessor.getBitmapFromCache(url("/img.png")));
		assertSame(bm, fetch(url("/img.png")));
		// Two hits: one for /missing.png and one for the first /img.png; the second fetch came
		// from memory.
		assertEquals(2, hits.get());
	}

	@Test
	public void requestIsServedFromCacheFileWithoutDownload() throws Exception {
		BitmapProcessor.prepare(ctx);
		// The cache file is named by the MD5 hex of the full URL; the directory is created in case
		// it does not yet exist.
		File file = new File(current().cacheDir, HashUtils.md5Hex(url("/img.png")));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(png);
		}
		Bitmap bm = fetch(url("/img.png"));
		assertEquals(Color.RED, bm.getPixel(0, 0));
		while (deliverer.getState() != Thread.State.TIMED_WAITING) Thread.sleep(5); // the worker waits for the next request
		// Counted only once the worker is waiting again, so a second delivery of the same request
		// would already show.
		assertEquals(1, deliveries.get());
		assertSame(bm, BitmapProcessor.getBitmapFromCache(url("/img.png")));
		// No request reached the server, so the bitmap came from the file alone.
		assertEquals(0, hits.get());
	}
}
