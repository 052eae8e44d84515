package com.ixtalin.View;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Activity.Submit_Order_Activity;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartPopupTest {

    @Before
    public void setUp() throws Exception {
        fresh();
        TestSupport.logIn();
        add("10001", 2);
        add("10002", 1);
        add("10003", 5);
    }

    private static void add(String product, int n) {
        api("Order/AddCart", "{\"AccountID\":1001,\"ProductCode\":\"" + product + "\",\"Quantity\":" + n + "}");
    }

    private static String cart() {
        return api("Order/GetListCart", "{\"AccountID\":1001}");
    }

    private static CartPopup open() {
        HomeFragment.instance.getView().findViewById(R.id.rl_top_cart_layout).performClick();
        TestSupport.idleUntil(() -> CartPopup.instance != null && CartPopup.instance.isShowing());
        return CartPopup.instance;
    }

    private static String shown(int id) {
        return ((TextView) CartPopup.instance.getContentView().findViewById(id)).getText().toString();
    }

    /** Line i as the cart list binds it: the row and its swipe menu. */
    private static View line(int i) {
        ListView l = CartPopup.instance.getContentView().findViewById(R.id.listView);
        return ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getView(i, null, l);
    }

    private static void tap(int line, String label) {
        ArrayList<View> found = new ArrayList<View>();
        line(line).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void linesQuantitiesFavouriteDeleteAndEmptying() {
        start();
        open();
        assertEquals("共计8件商品", shown(R.id.cart_title_text));
        assertEquals("￥15731.00", shown(R.id.title_price));
        assertEquals("泸州老窖特曲", ((TextView) line(1).findViewById(R.id.cart_item_title)).getText().toString());

        line(1).findViewById(R.id.cartitem_button_plus).performClick();
        TestSupport.idleUntil(() -> "共计9件商品".equals(shown(R.id.cart_title_text)));
        assertEquals("2", ((TextView) line(1).findViewById(R.id.product_count)).getText().toString());
        assertEquals("9", ((TextView) HomeFragment.instance.getView().findViewById(R.id.tv_top_cart_count_text)).getText().toString());
        line(1).findViewById(R.id.cartitem_button_minus).performClick();
        TestSupport.idleUntil(() -> "共计8件商品".equals(shown(R.id.cart_title_text)));
        line(1).findViewById(R.id.cartitem_button_minus).performClick();
        assertEquals("最小购买数量为1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        line(2).findViewById(R.id.cartitem_button_plus).performClick();
        assertEquals("当前库存为5件,请修改商品数量!", ShadowToast.getTextOfLatestToast());

        tap(0, "收藏");
        TestSupport.idleUntil(() -> "添加收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api("Order/GetListCollect", "{\"AccountID\":1001}").contains("\"ProductCode\":\"10001\""));
        tap(2, "删除");
        TestSupport.idleUntil(() -> "共计3件商品".equals(shown(R.id.cart_title_text)));
        assertFalse(cart().contains("10003"));

        CartPopup.instance.getContentView().findViewById(R.id.clear_all_layout).performClick();
        TestSupport.idleUntil(() -> !CartPopup.instance.isShowing());
        assertEquals("[]", cart());
        assertEquals(View.GONE, HomeFragment.instance.getView().findViewById(R.id.rl_top_cart_badge_layout).getVisibility());
    }

    @Test
    public void checkoutOpensTheOrderAndBottomBarOrBackCloses() {
        MainActivity a = start();
        open().getContentView().findViewById(R.id.bottom_bar).performClick();
        assertFalse(CartPopup.instance.isShowing());
        open();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(CartPopup.instance);

        CartPopup popup = open();
        popup.getContentView().findViewById(R.id.btn_checkout).performClick();
        TestSupport.idleUntil(() -> !popup.isShowing());
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(Submit_Order_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, ((com.ixtalin.Bean.OrderBean) order.getSerializableExtra("orderbean")).getOrderDetails().size());
    }
}
