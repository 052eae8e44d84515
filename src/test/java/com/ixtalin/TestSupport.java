package com.ixtalin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Config.HttpSiteConfig;
import com.ixtalin.Http.HttpRequestCallback;
import com.ixtalin.Http.HttpRestClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Shared by the job tests: the shop server's stand-in, a clean start, and waiting for its answers. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once, puts its seed data back, and forgets the last run's login and
     * delivery areas (BaseApplication's state is static and outlives each test's Application).
     */
    public static void freshStart() {
        ShopServer.ensureStarted();
        ShopServer.reset();
        BaseApplication.shopAreas = null;
        if (BaseApplication.getPrefs() != null) {
            BaseApplication.getPrefsEditor().clear().commit();
        }
    }

    /** Logs in as seed user 1001 (张三), stored as LoginResultCallback stores a login. */
    public static void logIn() {
        BaseApplication.getPrefsEditor().putString("userid", "1001").putString("Mobile", "13800138000")
                .putString("Name", "张三").putString("LevelType", "1").putString("LevelTypeName", "普通会员").commit();
    }

    /** POSTs JSON to the stand-in server's /api/path, as the app would, and returns its answer. */
    public static String api(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(HttpSiteConfig.HTTP_POST_IXTALIN + "/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until every request the app has sent so far has had its answer from the server: the app
     * sends its requests one at a time, so one sent now is answered after them.
     */
    public static void drainRequests() {
        boolean[] answered = {false};
        HttpRestClient.get(RuntimeEnvironment.getApplication(), new HttpRequestCallback() {
            public void HttpCancel() { }
            public void HttpFail(int statusCode, Object errorResponse, int requestCode) { answered[0] = true; }
            public void HttpProgress(int bytesWritten, int totalSize) { }
            public void HttpRetry() { }
            public void HttpStart() { }
            public void HttpSuccess(Object response, int requestCode) { answered[0] = true; }
        }, "/", null, 0);
        idleUntil(() -> answered[0]);
    }

    /** Runs the main looper, where loopj delivers answers, until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
