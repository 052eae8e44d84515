package com.ixtalin.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.HomeQueryBean;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The home screen's tests: a fresh process's statics, the app started, its goods list and the server. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** TestSupport.freshStart, plus the statics a new process would start with. */
    public static void fresh() throws Exception {
        TestSupport.freshStart();
        java.lang.reflect.Field query = HomeFragment.class.getDeclaredField("queryBean");
        query.setAccessible(true);
        query.set(null, new HomeQueryBean());
        HomeFragment.instance = null;
        com.ixtalin.View.CartPopup.instance = null;
        HomeFragment.pageIndex = 1;
        HomeFragment.sortField = "0";
        HomeFragment.loaded = false;
        ExpandTab_Top_View.popupWindow = null;
        BaseApplication.extraInfo = null;
        BaseApplication.pageCount = 0;
        BaseApplication.distance = 0;
        BaseApplication.isUpdating = false;
    }

    /** The app started and its first page of goods shown. */
    public static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> HomeFragment.instance != null && HomeFragment.instance.goodsAdapter != null);
        return a;
    }

    /** The locating dialog, while it shows. */
    public static android.app.Dialog locating() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.locate_result) != null) return d;
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of the phone's time pass. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static ListView list() {
        return HomeFragment.instance.listView;
    }

    /** Row i of the goods list, as the list binds it. */
    static View row(int i) {
        ListAdapter a = ((HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter();
        return a.getView(i, null, list());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The names the goods list shows. */
    static List<String> rows() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < HomeFragment.instance.goodsAdapter.getCount(); i++) {
            names.add(text(row(i), R.id.cartitem_text_title));
        }
        return names;
    }

    /** The shop server's answer to a JSON call. */
    public static String api(String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(com.ixtalin.Config.HttpSiteConfig.HTTP_POST_IXTALIN + "/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes("UTF-8"));
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the goods list shows these names, in this order. */
    static void expectRows(String... names) {
        try {
            TestSupport.idleUntil(() -> rows().equals(java.util.Arrays.asList(names)));
        } catch (AssertionError e) {
            org.junit.Assert.assertEquals(java.util.Arrays.asList(names), rows());
        }
    }
}
