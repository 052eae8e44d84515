/*
 * Robolectric tests of the app's main screen: tab switching and its side effects, the two-press
 * exit, the version-update dialog and download service, the locating dialog that matches a
 * position to a store's delivery area, and a start without a network. Each test begins from fresh,
 * so the statics shared by the tabs, the popup and the application hold a new process's values.
 * Offered versions, store areas and saved addresses come from the test ShopServer. The update and
 * located helpers read the current update dialog and the locating dialog's text.
 */
package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static com.ixtalin.TestSupport.api;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.Utils.UpdataApk_Service;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;
import com.ixtalin.View.LocationDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    private static AlertDialog update() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog titled 更新版本 counts, so other alerts or a dismissed update dialog
        // read as null, which the waits for the dialog depend on.
        return d != null && d.isShowing() && "更新版本".equals(shadowOf(d).getTitle().toString()) ? d : null;
    }

    private static String located() {
        // Expects a locating dialog to be up; when locating() returns null this throws a
        // NullPointerException.
        return text(locating().getWindow().getDecorView(), R.id.locate_result);
    }

    @Test
    public void tabsSwitchClosingTheFilterDropDownOrdersShowAfterOrderingAndBackTwiceExits() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        until(() -> HomeFragment.instance.goodsAdapter != null);
        tap(HomeFragment.instance.filterHeaderView, R.id.btn_home_filters);
        // The drop-down is checked only after the clock has moved 300 ms.
        later(300);
        assertTrue(ExpandTab_Top_View.popupWindow.isShowing());
        // Leaving the home tab must dismiss the filter popup.
        MainActivity.tabHost.setCurrentTab(1);
        until(() -> a.getSupportFragmentManager().findFragmentByTag("订单") instanceof MainTabFragment);
        assertFalse(ExpandTab_Top_View.popupWindow.isShowing());
        MainActivity.tabHost.setCurrentTab(2);
        until(() -> a.getSupportFragmentManager().findFragmentByTag("我的") instanceof MeFragment);
        MainActivity.tabHost.setCurrentTab(0);
        until(() -> HomeFragment.instance.isVisible());
        BaseApplication.jumpToOrders = true; // as after ordering or paying
        // On resume the set jumpToOrders flag moves the tabs to index 1, the orders tab.
        c.pause().resume();
        assertEquals(1, MainActivity.tabHost.getCurrentTab());

        // The first back press is consumed and only warns with a toast; a second press, with no
        // time moved in between, finishes the activity.
        assertTrue(a.onKeyDown(BACK.getKeyCode(), BACK));
        assertEquals(a.getString(R.string.is_sure_exist_app), toast());
        assertFalse(a.isFinishing());
        a.onKeyDown(BACK.getKeyCode(), BACK);
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlyAnotherVersionIsOfferedAndConfirmingDownloadsAndInstallsIt() {
        start();
        assertNull(update());
        ShopServer.setOfferedVersion("2.0");
        // Each start brings up the dialog anew; the negative button only dismisses it and the
        // positive one also starts the download service, so exactly one service start is queued,
        // which the null second read confirms.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            start();
            until(() -> update() != null);
            assertTrue(shadowOf(update()).getMessage().toString().contains("2.修复已知问题"));
            AlertDialog d = update();
            d.getButton(button).performClick();
            later(0);
            assertFalse(d.isShowing());
        }
        Intent service = shadowOf(app).getNextStartedService();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(UpdataApk_Service.class.getName(), service.getComponent().getClassName());
        // Runs the download by hand with flags 0 and start id 1; the service ends by starting an
        // installer activity for the downloaded package.
        Robolectric.buildService(UpdataApk_Service.class, service).create().startCommand(0, 1);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(203, new File(install.getData().getPath()).length());
        assertFalse(BaseApplication.isUpdating);
    }

    @Test
    public void locatingDialogChoosesTheStoreWhoseAreaHoldsTheLocation() {
        // Only create has run, yet the locating dialog already shows its placeholder; the rest of
        // the lifecycle is driven afterwards.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals("正在定位....", located());
        MainActivity a = c.start().postCreate(null).resume().visible().get();
        // Waits for the store areas, the resolved address in the dialog and the home tab's
        // location text view all together.
        until(() -> BaseApplication.shopAreas != null && located().equals("送达至:北京市东城区东长安街1号") && HomeFragment.locationText != null);
        Dialog d = locating();
        // The error option opens the address screen with the home-relocation Action but leaves the
        // dialog showing; locate_right confirms and closes it.
        tap(d.getWindow().getDecorView(), R.id.locate_error);
        assertEquals("首页定位更改地址", next(a, Modify_Shipping_Address_Activity.class).getStringExtra("Action"));
        assertTrue(d.isShowing());
        tap(d.getWindow().getDecorView(), R.id.locate_right);
        assertFalse(d.isShowing());
        assertEquals("1036", BaseApplication.inventoryId);
        assertEquals("北京市东城区东长安街1号", HomeFragment.locationText.getText().toString());
        assertEquals("北京市东城区东长安街1号", BaseApplication.getSite()); // a guest keeps it on the phone

        // checkDeliveryArea can be called directly: a point in another store's area switches the
        // inventory to 1037, while a point outside every area only toasts and keeps the previous
        // store.
        LocationDialog.checkDeliveryArea(39.99, 116.29, "北京市海淀区", "中关村大街");
        assertEquals("1037", BaseApplication.inventoryId);
        LocationDialog.checkDeliveryArea(31.23, 121.47, "上海市黄浦区", "南京东路");
        assertEquals("该地址不在配送范围,请更改!", toast());
        assertEquals("1036", BaseApplication.inventoryId);
    }

    @Test
    public void aLoggedInUsersLocatedAddressGoesToTheServerAndBackClosesTheDialog() {
        // For a logged-in user, confirming the location saves it as an address on the server; the
        // wait polls GetListAddress until the address appears.
        TestSupport.logIn();
        start();
        until(() -> BaseApplication.shopAreas != null && located().startsWith("送达至:"));
        tap(locating().getWindow().getDecorView(), R.id.locate_right);
        until(() -> api("Personal/GetListAddress", "{\"AccountID\":1001}").contains("北京市东城区东长安街1号"));
        // A second start shows the dialog again, and a back key sent to the dialog dismisses it.
        start();
        Dialog d = locating();
        d.dispatchKeyEvent(BACK);
        assertFalse(d.isShowing());
    }

    @Test
    public void withoutANetworkTheAppSaysSoAndLocatesNothing() {
        // With no active network the start reports that no connection is available and no locating
        // dialog is shown.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("请检查网络是否连接", toast());
        assertNull(locating());
    }
}
