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
            Places.api("Order/CollectProduct", "{\"AccountID\":1001,\"ProductCode\":\"" + code + "\"}");
        }
        Me_Collect_Activity a = Robolectric.buildActivity(Me_Collect_Activity.class).setup().get();
        TestSupport.idleUntil(() -> a.collectAdapter != null);
        ListView list = a.findViewById(R.id.lv_collect);
        View first = Places.row(list, 1);
        assertEquals("泸州老窖特曲", text(first, R.id.goods_name));
        assertEquals("238.00", text(first, R.id.goods_sale_price));
        assertEquals("零售价:268.00", text(first, R.id.goods_retail_price));

        list.performItemClick(Places.row(list, 2), 2, 2);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Product_Details_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10004", opened.getStringExtra("ProductCode"));

        int count = BaseApplication.pageCount;
        Places.row(list, 1).findViewById(R.id.goods_buy_button).performClick();
        TestSupport.idleUntil(() -> BaseApplication.pageCount == count + 1);
        assertTrue(Places.api("Order/GetListCart", "{\"AccountID\":1001}").contains("\"ProductCode\":\"10002\""));

        for (int left = 1; left >= 0; left--) {
            Places.withText(Places.row(list, 1), "取消收藏").performClick();
            int size = left;
            TestSupport.idleUntil(() -> a.collects.size() == size);
        }
        assertEquals("[]", Places.api("Order/GetListCollect", "{\"AccountID\":1001}"));
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals("收藏夹为空", ((TextView) a.findViewById(R.id.tv_text)).getText().toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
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
