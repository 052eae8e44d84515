package com.ixtalin.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtalin.Config.HttpSiteConfig;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What the Me tab, login, registration and settings tests share: a clean start and a few looks at the screen. */
@RunWith(RobolectricTestRunner.class)
abstract class AccountTestBase {
    /** The stand-in server's address on the API port. */
    static final String SERVER = "http://" + HttpSiteConfig.HOST + ":1711";
    Activity a;

    @Before
    public void cleanStart() {
        TestSupport.freshStart();
    }

    <T extends Activity> T open(Class<T> screen) {
        T opened = Robolectric.buildActivity(screen, new Intent()).setup().get();
        a = opened;
        return opened;
    }

    TextView view(int id) {
        return a.findViewById(id);
    }

    String text(int id) {
        return view(id).getText().toString();
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    /** The class name of the next activity the screen started, or null. */
    String started() {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lets the screen's clock run on, e.g. a countdown's ticks. */
    static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Drags a wheel up by whole items, slowly, as a finger would; its scroll listeners hear the end. */
    static void dragWheel(View wheel, int items) {
        float dy = items * (int) (36 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 10, 200 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 200 - dy, 0));
    }
}
