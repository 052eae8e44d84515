/*
 * Static helpers for Robolectric tests of the main screen and its home tab. fresh puts the statics
 * shared between tests back to a new process's values, and start builds MainActivity and idles
 * until the home fragment has its goods adapter. The other helpers read texts, tap views, move the
 * clock, check the next started screen and bind list rows. Most of them reach the fragment through
 * HomeFragment.instance, so start (or an equivalent activity setup) must run first.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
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
import com.ixtalin.View.CartPopup;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** For the tests of the main screen and the home tab: a new process's statics, the app started, its views. */
final class HomeTestSupport {
    /**
     * A single ACTION_DOWN back press, shared by tests that pass it to onKeyDown or
     * dispatchKeyEvent.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /** TestSupport.freshStart, and the statics a new process starts with. */
    static void fresh() throws Exception {
        TestSupport.freshStart();
        // queryBean is set by reflection, unlike the fields below, which are assigned directly;
        // the new HomeQueryBean drops any query state an earlier test left in the static.
        java.lang.reflect.Field query = HomeFragment.class.getDeclaredField("queryBean");
        query.setAccessible(true);
        query.set(null, new HomeQueryBean());
        // Clearing instance matters because start waits for it to become non-null again; a
        // leftover fragment from an earlier test would let that wait pass at once.
        HomeFragment.instance = null;
        HomeFragment.pageIndex = 1;
        HomeFragment.sortField = "0";
        HomeFragment.priceAscending = false;
        CartPopup.instance = null;
        ExpandTab_Top_View.popupWindow = null;
        // The cart counters and flags are statics too, so tests comparing totals before and after
        // an action would otherwise start from the previous test's values.
        BaseApplication.inventoryId = null;
        BaseApplication.cartQuantity = 0;
        BaseApplication.cartAmount = 0;
        BaseApplication.isUpdating = false;
        BaseApplication.jumpToOrders = false;
    }

    static MainActivity start() {
        // setup drives create, start, resume and visible, but the goods list arrives later, so the
        // helper idles until the adapter exists before returning.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> HomeFragment.instance != null && HomeFragment.instance.goodsAdapter != null);
        return a;
    }

    static void until(BooleanSupplier condition) {
        TestSupport.idleUntil(condition);
    }

    static void later(long ms) {
        // Moves Robolectric's main-looper clock forward by ms and runs the tasks due by then;
        // later(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View home() {
        return HomeFragment.instance.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The screen a started last, checked to be screen. */
    static Intent next(Activity a, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so the next call sees the following start;
        // when nothing was started, i is null and the check throws a NullPointerException instead
        // of failing the assertion.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Row i of a list (its headers not counted), as the list binds it. */
    static View row(ListView list, int i) {
        ListAdapter a = list.getAdapter();
        // The adapter binds the row directly, so rows that are off screen or not laid out still
        // work; with headers the wrapped adapter is used, so index 0 is the first data row, e.g.
        // with one header row(list, 0) is list position 1.
        return (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a).getView(i, null, list);
    }

    static View row(int i) {
        return row(HomeFragment.instance.listView, i);
    }

    /** Taps the item with this label in a row's swipe menu. */
    static void swipeMenu(View row, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // Only the first view carrying the label is tapped; when none carries it, found.get(0)
        // throws IndexOutOfBoundsException.
        row.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static List<String> rows() {
        List<String> names = new ArrayList<String>();
        // Each name comes from a freshly bound row, so the result follows the adapter's data
        // rather than what is on screen.
        for (int i = 0; i < HomeFragment.instance.goodsAdapter.getCount(); i++) {
            names.add(text(row(i), R.id.cartitem_text_title));
        }
        return names;
    }

    static void expectRows(String... names) {
        // Waits for exactly these names in this order; if the wait fails, the assertEquals fails
        // again with the expected and actual lists side by side.
        try {
            until(() -> rows().equals(Arrays.asList(names)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(names), rows());
        }
    }

    static Dialog locating() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that ShadowDialog recorded but that are no longer showing are skipped; the
            // first showing one with a locate_result view is the locating dialog, and null means
            // none is up.
            if (d.isShowing() && d.findViewById(R.id.locate_result) != null) return d;
        }
        return null;
    }
}
