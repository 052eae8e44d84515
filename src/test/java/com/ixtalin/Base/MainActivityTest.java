package com.ixtalin.Base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Activity.HomeTestSupport;
import com.ixtalin.Activity.MainTabFragment;
import com.ixtalin.Activity.MeFragment;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.Activity.Modify_Shipping_Address_Activity;
import com.ixtalin.Utils.UpdataApk_Service;
import com.ixtalin.View.LocationDialog;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.fresh();
    }

    private static AlertDialog updateDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && "更新版本".equals(shadowOf(d).getTitle().toString()) ? d : null;
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> HomeFragment.instance != null && HomeFragment.instance.isResumed());
        MainActivity.tabHost.setCurrentTab(1);
        TestSupport.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("订单") instanceof MainTabFragment);
        MainActivity.tabHost.setCurrentTab(2);
        TestSupport.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("我的") instanceof MeFragment);
        MainActivity.tabHost.setCurrentTab(0);
        TestSupport.idleUntil(() -> HomeFragment.instance.isVisible());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(a.getString(R.string.is_sure_exist_app), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anotherVersionIsOfferedAndConfirmingDownloadsAndInstallsIt() {
        ShopServer.setOfferedVersion("2.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> updateDialog() != null);
        assertTrue(shadowOf(updateDialog()).getMessage().toString().contains("2.修复已知问题"));
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdataApk_Service.class.getName(), service.getComponent().getClassName());
        assertTrue(BaseApplication.downloadUrl.endsWith("/download/ixtalin.apk"));

        Robolectric.buildService(UpdataApk_Service.class, service).create().startCommand(0, 1);
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(203, new File(install.getData().getPath()).length());
        assertFalse(BaseApplication.isUpdating);
    }

    @Test
    public void theInstalledVersionOffersNothingAndCancelOnlyCloses() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> HomeFragment.instance != null && HomeFragment.instance.getView() != null
                && ((android.widget.ListView) HomeFragment.instance.getView().findViewById(R.id.lv_home_product_list)).getAdapter().getCount() > 3);
        assertNull(updateDialog());

        ShopServer.setOfferedVersion("0.9");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> updateDialog() != null);
        AlertDialog d = updateDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    private static String status() {
        return ((TextView) HomeTestSupport.locating().findViewById(R.id.locate_result)).getText().toString();
    }

    @Test
    public void locatingDialogChoosesTheStoreWhoseAreaHoldsTheLocation() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals("正在定位....", status());
        MainActivity a = c.start().postCreate(null).resume().visible().get();
        TestSupport.idleUntil(() -> BaseApplication.cachedItems != null && status().startsWith("送达至:北京市")
                && HomeFragment.locationText != null);
        Dialog d = HomeTestSupport.locating();
        d.findViewById(R.id.locate_error).performClick();
        Intent modify = shadowOf(a).getNextStartedActivity();
        assertEquals(Modify_Shipping_Address_Activity.class.getName(), modify.getComponent().getClassName());
        assertEquals("首页定位更改地址", modify.getStringExtra("Action"));
        assertTrue(d.isShowing());

        d.findViewById(R.id.locate_right).performClick();
        assertFalse(d.isShowing());
        assertEquals("1036", BaseApplication.extraInfo);
        assertEquals(BaseApplication.cityName, HomeFragment.locationText.getText().toString());
        assertEquals(BaseApplication.cityName, BaseApplication.getSite()); // a guest keeps it on the phone

        // the store is the one whose area holds the point; outside every area the default store serves
        LocationDialog.checkDeliveryArea(39.99, 116.29, "北京市海淀区", "中关村大街");
        assertEquals("1037", BaseApplication.extraInfo);
        LocationDialog.checkDeliveryArea(31.23, 121.47, "上海市黄浦区", "南京东路");
        assertEquals("该地址不在配送范围,请更改!", ShadowToast.getTextOfLatestToast());
        assertEquals("1036", BaseApplication.extraInfo);
    }

    @Test
    public void aLoggedInUserKeepsTheLocatedAddressOnTheServerAndBackClosesTheDialog() throws Exception {
        TestSupport.logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> BaseApplication.cachedItems != null && status().startsWith("送达至:"));
        HomeTestSupport.locating().findViewById(R.id.locate_right).performClick();
        TestSupport.idleUntil(() -> HomeTestSupport.api("Personal/GetListAddress", "{\"AccountID\":1001}").contains(BaseApplication.cityName));

        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog d = HomeTestSupport.locating();
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isShowing());
    }
}
