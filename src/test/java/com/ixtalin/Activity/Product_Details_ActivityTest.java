package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.View.CartPopup;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Product_Details_ActivityTest {
    private Product_Details_Activity a;

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /** The details of product 10003 (5 in stock), opened from the home list as the app opens them. */
    private ActivityController<Product_Details_Activity> open() {
        start();
        ActivityController<Product_Details_Activity> c = Robolectric.buildActivity(Product_Details_Activity.class,
                new Intent().putExtra("ProductCode", "10003")).setup();
        a = c.get();
        TestSupport.idleUntil(() -> shown(R.id.pd_name).equals("茅台飞天53度"));
        return c;
    }

    private String shown(int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
    }

    private int background(int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailsQuantityWithinStockAndAGuestIsSentToLogIn() {
        open();
        assertEquals("2699.00", shown(R.id.pd_price_tv));
        assertEquals("零售价:¥2999.00", shown(R.id.pd_original_price_tv));
        assertEquals("500ml", shown(R.id.pd_detail_specification));
        assertEquals(View.GONE, a.findViewById(R.id.pd_quantity).getVisibility());
        for (int i = 0; i < 6; i++) tap(R.id.btn_pd_plus);
        assertEquals("当前库存为5件,请修改商品数量!", ShadowToast.getTextOfLatestToast());
        assertEquals("5", shown(R.id.pd_quantity));
        assertEquals("5", shown(R.id.pd_top_bar_quantity));
        tap(R.id.btn_pd_top_bar_minus);
        assertEquals("4", shown(R.id.pd_quantity));

        tap(R.id.btn_pd_collect);
        assertEquals("您还没有登录,请先登录!", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.btn_pd_add_to_cart, R.id.btn_pd_buy_now, R.id.cart_layout}) {
            tap(id);
            assertEquals(Login_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        Intent noCode = new Intent().putExtra("Number", 1);
        assertTrue(Robolectric.buildActivity(Product_Details_Activity.class, noCode).setup().get().isFinishing());
        assertEquals("参数错误,请重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteAddToCartOpenCartAndBuyNow() {
        TestSupport.logIn();
        open();
        tap(R.id.btn_pd_collect);
        TestSupport.idleUntil(() -> "添加收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.shoucang_1, background(R.id.btn_pd_collect));
        tap(R.id.btn_pd_collect);
        TestSupport.idleUntil(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.shoucang_0, background(R.id.btn_pd_collect));
        assertEquals("[]", api("Order/GetListCollect", "{\"AccountID\":1001}"));

        tap(R.id.btn_pd_add_to_cart);
        assertEquals("请选择数量!", ShadowToast.getTextOfLatestToast());
        tap(R.id.btn_pd_plus);
        tap(R.id.btn_pd_plus);
        tap(R.id.btn_pd_add_to_cart);
        TestSupport.idleUntil(() -> "2".equals(shown(R.id.cart_badge)));
        assertTrue(api("Order/GetListCart", "{\"AccountID\":1001}").contains("\"ProductCode\":\"10003\",\"ProductName\":\"茅台飞天53度\",\"Quantity\":\"2\""));

        tap(R.id.cart_layout);
        TestSupport.idleUntil(() -> CartPopup.instance != null && CartPopup.instance.isShowing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(CartPopup.instance);
        assertFalse(a.isFinishing());

        tap(R.id.btn_pd_buy_now);
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(Submit_Order_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, ((com.ixtalin.Bean.OrderBean) order.getSerializableExtra("orderbean")).getOrderDetails().get(0).getQuantity());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h240dp") // a screen the page scrolls on
    public void shareServicePopupStickyBarAndBack() {
        ActivityController<Product_Details_Activity> c = open();
        tap(R.id.share_btn);
        assertEquals("优选商城", OnekeyShare.getLastShown().getTitle());
        assertEquals("茅台飞天53度", OnekeyShare.getLastShown().getText());

        tap(R.id.more_btn);
        android.widget.PopupWindow service = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(service.isShowing());
        service.getContentView().findViewById(R.id.menu_phone_text).performClick();
        assertEquals("tel:400-000-0000", shadowOf(a).getNextStartedActivity().getData().toString());
        service.getContentView().findViewById(R.id.btn_call_service).performClick();
        assertFalse(service.isShowing());

        c.windowFocusChanged(true);
        Product_Details_Activity.scrollView.scrollTo(0, 10000);
        Product_Details_Activity.scrollView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_pd_top_bar).getVisibility());
        assertEquals("茅台飞天53度", shown(R.id.title_tv));
        tap(R.id.back_btn);
        assertTrue(a.isFinishing());
    }
}
