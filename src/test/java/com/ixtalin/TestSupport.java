package com.ixtalin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Config.HttpSiteConfig;
import com.ixtalin.Http.HttpRestClient;
import com.loopj.android.http.AsyncHttpClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Shared by the job tests: the shop server's stand-in, a clean start, and waiting for its answers. */
public final class TestSupport {

    static {
        // Where the phone is: beside the default store, inside its delivery area.
        System.setProperty("baidu.location.latitude", "39.9087");
        System.setProperty("baidu.location.longitude", "116.3975");
        System.setProperty("baidu.location.city", "北京市");
        System.setProperty("baidu.location.district", "东城区");
        System.setProperty("baidu.location.street", "东长安街");
        System.setProperty("baidu.location.streetNumber", "1号");
        System.setProperty("baidu.location.address", "北京市东城区东长安街");
    }

    private static final ExecutorService ONE_AT_A_TIME = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "app-requests");
        t.setDaemon(true);
        return t;
    });

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once, puts its seed data back, and forgets the last run's login and
     * delivery areas (BaseApplication's state is static and outlives each test's Application).
     */
    public static void freshStart() {
        ShopServer.ensureStarted();
        ShopServer.reset();
        BaseApplication.cachedItems = null;
        // loopj hands all requests one HttpContext, where a request can pick up another's released
        // connection ("Connection has been shut down"); here the app's requests run one at a time.
        try {
            Field client = HttpRestClient.class.getDeclaredField("client");
            client.setAccessible(true);
            ((AsyncHttpClient) client.get(null)).setThreadPool(ONE_AT_A_TIME);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Waits until every request the app has sent so far has had its answer from the server. */
    public static void drainRequests() {
        try {
            ONE_AT_A_TIME.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
