/*
 * Checks the start page's hand-over: after JUMP_DELAY it finishes and starts the welcome guide on
 * a fresh install, and once the guide's button has been pressed the same start goes straight to
 * MainActivity. startAndWait() is called twice, so the second start sees whatever the guide stored
 * in BaseApplication.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    private Intent startAndWait() {
        StartPage_Activity start = Robolectric.buildActivity(StartPage_Activity.class).setup().get();
        // Idling the main looper for exactly the start page's delay runs its delayed jump; by then
        // the start page must be finishing, and the screen it started is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartPage_Activity.JUMP_DELAY));
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonOpensTheMainScreenFromThenOn() {
        Intent guide = startAndWait();
        assertEquals(WelCome_Activity.class.getName(), guide.getComponent().getClassName());

        WelCome_Activity welcome = Robolectric.buildActivity(WelCome_Activity.class, guide).setup().get();
        // The guide has four dots; tapping the fourth turns the pager to index 3.
        ViewGroup dots = (ViewGroup) welcome.findViewById(R.id.welcome_viewGroup);
        assertEquals(4, dots.getChildCount());
        dots.getChildAt(3).performClick();
        assertEquals(3, ((ViewPager) welcome.findViewById(R.id.welcome_viewpager)).getCurrentItem());
        welcome.findViewById(R.id.welcome_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // After the guide's button isFirstStartApp() reads true, and the next start opens
        // MainActivity instead of the guide.
        assertTrue(BaseApplication.isFirstStartApp());

        assertEquals(MainActivity.class.getName(), startAndWait().getComponent().getClassName());
    }
}
