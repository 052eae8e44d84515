/*
 * Robolectric tests of the favourites screen, which is seeded through the test server's
 * CollectProduct API. The logged-in test reads a row's texts, opens one product, buys another from
 * its row and checks the cart totals, then removes both favourites by swipe. The guest test checks
 * the empty state and the login toast.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Me_Collect_ActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    /** J110-J113: the favourites, one opened, one put into the cart, both removed by swipe. */
    @Test
    public void favouritesAreListedOpenedBoughtAndRemoved() throws Exception {
        TestSupport.logIn();
        for (String code : new String[]{"10002", "10004"}) {
            TestSupport.api("Order/CollectProduct", "{\"AccountID\":1001,\"ProductCode\":\"" + code + "\"}");
        }
        Me_Collect_Activity a = Robolectric.buildActivity(Me_Collect_Activity.class).setup().get();
        TestSupport.idleUntil(() -> a.collectAdapter != null);
        ListView list = a.findViewById(R.id.lv_collect);
        // Runs of | are collapsed before comparing, so empty texts between fields do not change
        // the expected prefix.
        assertTrue(Places.texts(Places.row(list, 1)).replaceAll("\\|+", "|").startsWith("泸州老窖特曲|238.00|零售价:268.00|"));

        // Row 2 holds 10004 and row 1 holds 10002, the order in which they were collected.
        list.performItemClick(Places.row(list, 2), 2, 2);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Product_Details_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10004", opened.getStringExtra("ProductCode"));

        // The totals are read first because the cart may already hold items; the member price is
        // set to 238.5 so that the added amount is checked with a fraction, not only whole yuan.
        int count = BaseApplication.cartQuantity;
        float sum = BaseApplication.cartAmount;
        a.collects.get(0).setRealAmt("238.5"); // its member price with a fraction
        Places.row(list, 1).findViewById(R.id.goods_buy_button).performClick();
        TestSupport.idleUntil(() -> BaseApplication.cartQuantity == count + 1);
        assertEquals(sum + 238.5f, BaseApplication.cartAmount, 0);
        assertTrue(TestSupport.api("Order/GetListCart", "{\"AccountID\":1001}").contains("\"ProductCode\":\"10002\""));

        // Each pass removes whatever is now in row 1; size copies left because a lambda can
        // capture only an effectively final variable.
        for (int left = 1; left >= 0; left--) {
            Places.withText(Places.row(list, 1), "取消收藏").performClick();
            int size = left;
            TestSupport.idleUntil(() -> a.collects.size() == size);
        }
        assertEquals("[]", TestSupport.api("Order/GetListCollect", "{\"AccountID\":1001}"));
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals("收藏夹为空", ((TextView) a.findViewById(R.id.tv_text)).getText().toString());
    }

    /** J110's rule: a guest sees the empty favourites and is told to log in. */
    @Test
    public void guestIsToldToLogIn() {
        Me_Collect_Activity a = Robolectric.buildActivity(Me_Collect_Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.listView.getVisibility());
        assertEquals("您还没有登录,请先登录!", ShadowToast.getTextOfLatestToast());
    }
}
