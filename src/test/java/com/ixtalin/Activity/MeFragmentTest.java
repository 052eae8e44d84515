/*
 * Robolectric tests of the 我的 tab on the main screen, using AccountTestBase's helpers. They cover
 * the logged-out header, and the logged-in header that is checked again against the server each
 * time the tab opens. They also cover the entry rows that open other screens, the service popup
 * with its dial intent, and the logout that follows when the stored phone number is no longer a
 * member.
 */
package com.ixtalin.Activity;

import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MeFragmentTest extends AccountTestBase {

    /** The app's main screen on its third tab, "我的". */
    private void openMe() {
        open(MainActivity.class);
        MainActivity.tabHost.setCurrentTab(2);
        // tick(0) runs the tasks the tab switch queued, so the fragment's views exist before the
        // tests look them up.
        tick(0);
    }

    /** J80, J81: logged out, the header offers login, and the avatar and the button both open it. */
    @Test
    public void loggedOutOffersLogin() {
        openMe();
        assertEquals(View.VISIBLE, view(R.id.me_unlogin_logo_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.me_name_text).getVisibility());
        click(R.id.me_unlogin_logo_btn);
        assertEquals(Login_Activity.class.getName(), started());
        click(R.id.me_avatar_roundimage);
        assertEquals(Login_Activity.class.getName(), started());
    }

    /** J80-J84: the re-checked account header, settings, the three lists, and the service popup with its hotline. */
    @Test
    public void loggedInHeaderEntriesAndService() {
        TestSupport.logIn();
        // A stale level name is stored first, so the header must show the server's 普通会员 rather
        // than the cached value.
        BaseApplication.getPrefsEditor().putString("LevelTypeName", "旧等级").commit();
        // Opening this tab uses up a pending jumpToOrders flag, and the 我的 tab stays shown.
        BaseApplication.jumpToOrders = true;
        openMe();
        assertFalse(BaseApplication.jumpToOrders);
        assertEquals(View.GONE, view(R.id.me_unlogin_logo_btn).getVisibility());
        // Waiting for the server's birthday to be stored shows that the header refresh has
        // finished before its texts are read.
        idleUntil(() -> "1990-01-02".equals(BaseApplication.getBirthday()));
        assertEquals("13800138000", text(R.id.me_name_text));
        assertEquals("普通会员", text(R.id.me_phonenum_text));

        click(R.id.me_avatar_roundimage);
        assertEquals(Setting_Activity.class.getName(), started());
        // Opening the address list from here clears choosing mode, so the list does not act as an
        // address picker.
        BaseApplication.isChoosingAddress = true;
        click(R.id.me_myorder_layout);
        assertEquals(Me_Shipping_Address_Activity.class.getName(), started());
        assertFalse(BaseApplication.isChoosingAddress);
        click(R.id.me_mycollect_layout);
        assertEquals(Me_Collect_Activity.class.getName(), started());
        click(R.id.me_store_location_layout);
        assertEquals(Me_Store_Location_Activity.class.getName(), started());

        click(R.id.me_service_layout);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // The hotline item fires ACTION_DIAL, which opens the dialer without calling; the
        // call-service button then closes the popup, and the about row opens a different popup.
        popup.getContentView().findViewById(R.id.menu_phone_text).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        popup.getContentView().findViewById(R.id.btn_call_service).performClick();
        assertFalse(popup.isShowing());
        click(R.id.me_about_layout);
        assertTrue(latestPopup() != popup && latestPopup().isShowing());
    }

    /** J80: a number the server no longer knows ends the login. */
    @Test
    public void noLongerAMemberIsLoggedOut() {
        TestSupport.logIn();
        // Swapping in a number the test server does not know as a member makes the header check
        // log the user out.
        BaseApplication.getPrefsEditor().putString("Mobile", "13700000000").commit();
        openMe();
        idleUntil(() -> !BaseApplication.isLoggedIn());
        assertTrue(ShadowToast.showedToast("13700000000已不是会员账号!,请重新登录"));
        assertEquals(View.VISIBLE, view(R.id.me_unlogin_logo_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.me_name_text).getVisibility());
    }
}
