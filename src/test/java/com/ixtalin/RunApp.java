/*
 * Runs the app from its launcher activity through up to ten screens and records each one. It first
 * starts the shop server and resets its data, or, if that raises IllegalStateException, keeps the
 * running server without a reset. It then clears the saved preferences. Each loop pass runs the
 * main looper, calls show to save a PNG and print the visible texts, and builds the activity named
 * by the next started Intent. A guide screen that starts nothing gets tapped through first; the
 * run ends when no activity is started.
 */
package com.ixtalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalin.Activity.StartPage_Activity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Config.HttpSiteConfig;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The README's start command, not a test of a job: runs the app in Robolectric from the launcher
 * activity, follows the screens it opens, and saves each one as target/screen-N-Name.png with its
 * visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        try {
            ShopServer.ensureStarted();
            ShopServer.reset();
        } catch (IllegalStateException alreadyRunning) {
            System.out.println("using the shop server already running on " + HttpSiteConfig.HOST);
        }
        // Clears the preferences, where a login is kept, so the run starts as a fresh install and
        // not as the last run's user.
        BaseApplication.getPrefsEditor().clear().commit();
        Activity current = Robolectric.buildActivity(StartPage_Activity.class).setup().get();
        // Caps the walk at ten screens, so two screens that keep starting each other cannot loop
        // forever.
        for (int n = 1; current != null && n <= 10; n++) {
            // Advances simulated time by 3 seconds, so delayed posts due within that time, such as
            // a timed move to the next screen, run before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            show(n, current);
            // Takes the Intent the shadow recorded for this activity and removes it from the
            // shadow's queue.
            Intent next = shadowOf(current).getNextStartedActivity();
            // Only the guide screen has this view group of page dots, so a non-null result marks
            // that screen.
            ViewGroup guideDots = (ViewGroup) current.findViewById(R.id.welcome_viewGroup);
            if (next == null && guideDots != null) {
                // the guide waits for a tap: turn to its last page and press its start button
                guideDots.getChildAt(guideDots.getChildCount() - 1).performClick();
                // Lets the page change finish before the start button, which is on the last page,
                // is pressed.
                shadowOf(Looper.getMainLooper()).idle();
                current.findViewById(R.id.welcome_button).performClick();
                next = shadowOf(current).getNextStartedActivity();
            }
            // Builds the activity class named by the Intent's component and passes the Intent
            // itself, so the new screen sees its extras.
            current = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which an unlaid decor view has, so
        // each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // For example, n = 1 with StartPage_Activity gives target/screen-1-StartPage_Activity.png;
        // the target directory must already exist or FileOutputStream throws.
        String file = "target/screen-" + n + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<String>();
        collect(decor, texts);
        System.out.println("== " + file + "\n" + String.join("\n", texts));
    }

    /**
     * Walks the view tree depth first and collects the text of each shown TextView, including
     * buttons, in drawing order.
     */
    private static void collect(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
