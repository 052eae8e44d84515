/*
 * Drives the product details screen under Robolectric through HomeTestSupport's helpers (fresh,
 * start, until, tap, text, toast, next), with TestSupport.api reading the server's cart and
 * favourite lists. Each test calls open() first, which fills the fields a and page that every
 * later tap, icon check and assertion reads. setUp calls fresh() before each test, so a test that
 * needs a member must log in before open(). The tests then tap the page's buttons and check the
 * texts, toasts, popups and started screens that result.
 */
package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static com.ixtalin.TestSupport.api;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtalin.Bean.OrderBean;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Product_Details_ActivityTest {
    /**
     * Set only by open(); a test that taps or reads before open() would hit null fields.
     */
    private Product_Details_Activity a;
    private View page;

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /** The details of product 10003 (5 in stock), opened over the home tab as the app opens them. */
    private ActivityController<Product_Details_Activity> open() {
        start();
        // setup() runs the activity through create, start and resume with ProductCode 10003, but
        // the product's details arrive later, so the wait on the name is what makes the price and
        // stock assertions that follow reliable.
        ActivityController<Product_Details_Activity> c = Robolectric.buildActivity(Product_Details_Activity.class,
                new Intent().putExtra("ProductCode", "10003")).setup();
        a = c.get();
        page = a.getWindow().getDecorView();
        until(() -> text(page, R.id.pd_name).equals("茅台飞天53度"));
        return c;
    }

    private int icon() {
        // Reads which drawable resource the favourite button's background was built from; the
        // tests pair shoucang_1 with the added toast and shoucang_0 with the removed one.
        return shadowOf(page.findViewById(R.id.btn_pd_collect).getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailsAndAQuantityWithinStockWhileAGuestIsSentToLogIn() {
        open();
        assertEquals("2699.00", text(page, R.id.pd_price_tv));
        assertEquals("零售价:¥2999.00", text(page, R.id.pd_original_price_tv));
        // Six plus taps against a stock of 5: the sixth is refused with the stock toast, and the
        // top bar's counter stays at 5.
        for (int i = 0; i < 6; i++) tap(page, R.id.btn_pd_plus);
        assertEquals("当前库存为5件,请修改商品数量!", toast());
        assertEquals("5", text(page, R.id.pd_top_bar_quantity));
        // The top bar's minus and the page's own counter move together, so 5 less one shows 4 in
        // pd_quantity.
        tap(page, R.id.btn_pd_top_bar_minus);
        assertEquals("4", text(page, R.id.pd_quantity));
        tap(page, R.id.btn_pd_collect);
        assertEquals("您还没有登录,请先登录!", toast());
        // For a guest, each of add to cart, buy now and the cart icon starts Login_Activity, which
        // next(a, ...) checks after every tap.
        for (int id : new int[]{R.id.btn_pd_add_to_cart, R.id.btn_pd_buy_now, R.id.cart_layout}) {
            tap(page, id);
            next(a, Login_Activity.class);
        }
        // Opened with only a Number extra and no ProductCode, the screen finishes at once and
        // toasts the parameter error.
        assertTrue(Robolectric.buildActivity(Product_Details_Activity.class, new Intent().putExtra("Number", 1)).setup().get().isFinishing());
        assertEquals("参数错误,请重试!", toast());
    }

    @Test
    public void favouriteAddToCartOpenCartAndBuyNow() {
        // Logged in before open(), so the favourite and cart taps reach the server as the member
        // whose lists are queried with AccountID 1001 below.
        TestSupport.logIn();
        open();
        tap(page, R.id.btn_pd_collect);
        until(() -> "添加收藏成功!".equals(toast()));
        assertEquals(R.drawable.shoucang_1, icon());
        tap(page, R.id.btn_pd_collect);
        until(() -> "取消收藏成功!".equals(toast()));
        assertEquals(R.drawable.shoucang_0, icon());
        // Adding and then removing the favourite leaves the server's favourite list empty.
        assertEquals("[]", api("Order/GetListCollect", "{\"AccountID\":1001}"));

        // The counter is still at 0, so adding to cart is refused; two plus taps make it 2, which
        // the cart badge and the server's cart then show.
        tap(page, R.id.btn_pd_add_to_cart);
        assertEquals("请选择数量!", toast());
        tap(page, R.id.btn_pd_plus);
        tap(page, R.id.btn_pd_plus);
        tap(page, R.id.btn_pd_add_to_cart);
        until(() -> "2".equals(text(page, R.id.cart_badge)));
        assertTrue(api("Order/GetListCart", "{\"AccountID\":1001}").contains("茅台飞天53度\",\"Quantity\":\"2\""));
        tap(page, R.id.cart_layout);
        // The cart icon shows the CartPopup; the back key given to the activity closes it and
        // clears CartPopup.instance.
        until(() -> CartPopup.instance != null && CartPopup.instance.isShowing());
        a.onKeyDown(BACK.getKeyCode(), BACK);
        assertNull(CartPopup.instance);

        tap(page, R.id.btn_pd_minus);
        tap(page, R.id.btn_pd_minus);
        tap(page, R.id.btn_pd_buy_now); // the counter down to 0
        assertEquals("请选择数量!", toast());
        // Back up to 2, buy now starts Submit_Order_Activity asynchronously, hence the wait; the
        // OrderBean it carries has quantity 2 in its first detail.
        tap(page, R.id.btn_pd_plus);
        tap(page, R.id.btn_pd_plus);
        tap(page, R.id.btn_pd_buy_now);
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        OrderBean order = (OrderBean) next(a, Submit_Order_Activity.class).getSerializableExtra("orderbean");
        assertEquals(2, order.getOrderDetails().get(0).getQuantity());
        // With the popup gone, this back key finishes the screen itself.
        a.onKeyDown(BACK.getKeyCode(), BACK);
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp") // a screen the page scrolls on past its price
    public void shareServicePopupStickyBarAndBack() {
        ActivityController<Product_Details_Activity> c = open();
        // Sharing hands the shop name as title and the product name as text to OnekeyShare.
        tap(page, R.id.share_btn);
        assertEquals("优选商城", OnekeyShare.getLastShown().getTitle());
        assertEquals("茅台飞天53度", OnekeyShare.getLastShown().getText());
        tap(page, R.id.more_btn);
        // The service menu is a PopupWindow; its phone row starts a tel: intent with the service
        // number, and its call service button closes it.
        PopupWindow service = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertEquals(0x80000000, ((ColorDrawable) service.getBackground()).getColor()); // translucent black
        tap(service.getContentView(), R.id.menu_phone_text);
        assertEquals("tel:400-000-0000", shadowOf(a).getNextStartedActivity().getData().toString());
        tap(service.getContentView(), R.id.btn_call_service);
        assertFalse(service.isShowing());

        // The window gains focus first; the page is then scrolled far past the price and given a
        // move event, after which the sticky top bar is visible and titled with the product name.
        c.windowFocusChanged(true);
        Product_Details_Activity.scrollView.scrollTo(0, 10000);
        Product_Details_Activity.scrollView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_pd_top_bar).getVisibility());
        assertEquals("茅台飞天53度", text(page, R.id.title_tv));
        tap(page, R.id.back_btn);
        assertTrue(a.isFinishing());
    }
}
