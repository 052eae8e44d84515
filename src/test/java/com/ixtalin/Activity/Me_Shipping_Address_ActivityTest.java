/*
 * Robolectric tests of the shipping-address list in both of its modes. Normally a tap opens the
 * address for editing, while with BaseApplication.isChoosingAddress set a tap returns the address
 * to the caller and finishes. The flag is static, so tearDown resets it for later tests. The open
 * helper waits until the server's addresses have loaded, and the guest test builds the activity
 * directly because a guest gets none.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Me_Shipping_Address_ActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @After
    public void tearDown() {
        BaseApplication.isChoosingAddress = false;
    }

    private static Me_Shipping_Address_Activity open() {
        Me_Shipping_Address_Activity a = Robolectric.buildActivity(Me_Shipping_Address_Activity.class).setup().get();
        // Waits until at least one address has arrived; for a list that stays empty this wait
        // cannot succeed, so only logged-in tests use it.
        TestSupport.idleUntil(() -> a.addresses.size() > 0);
        return a;
    }

    /** J114-J117: the saved address is listed, opened for editing, picked for an order, then deleted by swipe. */
    @Test
    public void savedAddressIsListedEditedPickedAndDeleted() throws Exception {
        TestSupport.logIn();
        Me_Shipping_Address_Activity a = open();
        ListView list = a.findViewById(R.id.lv_address);
        // The logged-in test account starts with one saved address, and its row carries the 删除
        // swipe item.
        assertEquals("张三|先生|13800138000|北京市东城区东长安街1号,东方广场A座1201|删除|", Places.texts(Places.row(list, 1)));

        list.performItemClick(Places.row(list, 1), 1, 1);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(Me_Shipping_Address_Edit_Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals("张三", ((ShippingAddressBean) edit.getSerializableExtra("sitebean")).getName());
        a.findViewById(R.id.ll_create_address).performClick();
        assertEquals(Me_Shipping_Address_Edit_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A second instance opened in choosing mode returns the tapped bean with result code 200
        // and finishes, instead of opening the editor.
        BaseApplication.isChoosingAddress = true;
        Me_Shipping_Address_Activity picking = open();
        ListView pickList = picking.findViewById(R.id.lv_address);
        pickList.performItemClick(Places.row(pickList, 1), 1, 1);
        ShadowActivity shadow = shadowOf(picking);
        assertEquals(200, shadow.getResultCode());
        assertEquals("东方广场A座1201", ((ShippingAddressBean) shadow.getResultIntent().getSerializableExtra("address")).getDetailedAddress());
        assertTrue(picking.isFinishing());

        // Deleting from the first instance, still open, empties both its list and the server's.
        Places.withText(Places.row(list, 1), "删除").performClick();
        TestSupport.idleUntil(() -> a.addresses.isEmpty());
        assertEquals("[]", TestSupport.api("Personal/GetListAddress", "{\"AccountID\":1001}"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_address_no_data).getVisibility());
    }

    /** J114/J115's rule: a guest sees no addresses, is told to log in, and adding one opens the login. */
    @Test
    public void guestIsSentToLogIn() {
        Me_Shipping_Address_Activity a = Robolectric.buildActivity(Me_Shipping_Address_Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_address_no_data).getVisibility());
        assertEquals("您还没有登录,请先登录!", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_create_address).performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
