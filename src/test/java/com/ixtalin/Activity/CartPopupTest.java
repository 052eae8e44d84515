/*
 * Checks the cart popup opened from the home screen's cart bar, for a logged-in account whose cart
 * setUp fills through the API. open() taps the bar and waits until the static CartPopup.instance
 * is showing; line() and title() then read rows and the count title from that popup's content
 * view. The first test follows counts, totals, favourites, deletion and emptying as the popup
 * changes the cart on the server and the home screen follows; the second covers the ways the popup
 * closes: bottom bar, back key and checkout.
 */
package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static com.ixtalin.TestSupport.api;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.Utils.ScreenUtils;
import com.ixtalin.View.CartPopup;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CartPopupTest {

    @Before
    public void setUp() throws Exception {
        fresh();
        TestSupport.logIn();
        // Each entry is a product code and a quantity split on the comma and posted to
        // Order/AddCart for account 1001; 2 + 1 + 5 gives the 8 items the title first shows.
        for (String line : new String[]{"10001,2", "10002,1", "10003,5"}) {
            String[] p = line.split(",");
            api("Order/AddCart", "{\"AccountID\":1001,\"ProductCode\":\"" + p[0] + "\",\"Quantity\":" + p[1] + "}");
        }
    }

    private static View open() {
        tap(home(), R.id.rl_top_cart_layout);
        // until polls because the popup may come up only after pending work has run, not straight
        // after the tap.
        until(() -> CartPopup.instance != null && CartPopup.instance.isShowing());
        return CartPopup.instance.getContentView();
    }

    private static View line(int i) {
        return row(CartPopup.instance.getContentView().findViewById(R.id.listView), i);
    }

    private static boolean title(String text) {
        return text.equals(text(CartPopup.instance.getContentView(), R.id.cart_title_text));
    }

    @Test
    public void linesQuantitiesFavouriteDeleteAndEmptying() throws Exception {
        MainActivity a = start();
        later(1000); // TabHeightRunnable stores the tab bar's height
        // The popup's height is derived from the stored bar height: screen height minus bar minus
        // status bar, so its bottom edge must sit exactly on the bar's top on screen.
        int bar = MainActivity.tabHost.getHeight();
        assertEquals(bar, MainActivity.tabHeight);
        assertTrue(bar > 0 && bar < ScreenUtils.getScreenHeight(a) / 4);
        View popup = open();
        int[] barTop = new int[2], popupTop = new int[2];
        MainActivity.tabHost.getLocationOnScreen(barTop);
        popup.getRootView().getLocationOnScreen(popupTop);
        assertEquals(ScreenUtils.getScreenHeight(a) - bar - ScreenUtils.getStatusBarHeight(a), CartPopup.instance.getHeight());
        assertEquals(barTop[1], popupTop[1] + CartPopup.instance.getHeight()); // it ends on the bar
        assertTrue(title("共计8件商品"));
        assertEquals("￥15731.00", text(popup, R.id.title_price));
        assertEquals("泸州老窖特曲", text(line(1), R.id.cart_item_title));
        // Plus on the second line raises it from 1 to 2, the title to 9 and the home badge to 9;
        // minus takes it back to 8, and a second minus at quantity 1 is refused with a dialog
        // instead of a request.
        tap(line(1), R.id.cartitem_button_plus);
        until(() -> title("共计9件商品"));
        assertEquals("2", text(line(1), R.id.product_count));
        assertEquals("9", text(home(), R.id.tv_top_cart_count_text));
        tap(line(1), R.id.cartitem_button_minus);
        until(() -> title("共计8件商品"));
        tap(line(1), R.id.cartitem_button_minus);
        assertEquals("最小购买数量为1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The third line already holds 5, its whole stock, so plus only shows the stock toast.
        tap(line(2), R.id.cartitem_button_plus);
        assertEquals("当前库存为5件,请修改商品数量!", toast());

        // swipeMenu opens a line's swipe menu and picks an entry by its label; the favourite is
        // checked on the server's collect list, not only by the toast.
        swipeMenu(line(0), "收藏");
        until(() -> "添加收藏成功!".equals(toast()));
        assertTrue(api("Order/GetListCollect", "{\"AccountID\":1001}").contains("\"ProductCode\":\"10001\""));
        // The private items list is reached by reflection to change one price in memory, so the
        // next total tests how a fractional sum is shown.
        Field items = CartPopup.class.getDeclaredField("items");
        items.setAccessible(true);
        ((List<CartItem>) items.get(CartPopup.instance)).get(1).setRealAmt(238.5f); // 10002 at a fractional price
        // Deleting the third line drops its 5 units, leaving 3; its home row loses its count and
        // the server cart no longer lists it.
        swipeMenu(line(2), "删除");
        until(() -> title("共计3件商品"));
        assertEquals("￥2236.5", text(popup, R.id.title_price)); // 2 × 999 + 238.5
        assertEquals(View.GONE, row(2).findViewById(R.id.product_count).getVisibility()); // 10003 back to 0 at home
        assertFalse(api("Order/GetListCart", "{\"AccountID\":1001}").contains("10003"));
        // Clearing all closes the popup, empties the server cart to an empty array and hides the
        // home badge.
        tap(popup, R.id.clear_all_layout);
        until(() -> !CartPopup.instance.isShowing());
        assertEquals("[]", api("Order/GetListCart", "{\"AccountID\":1001}"));
        assertEquals(View.GONE, home().findViewById(R.id.rl_top_cart_badge_layout).getVisibility());
    }

    @Test
    public void checkoutOpensTheOrderAndTheBottomBarOrBackCloses() {
        MainActivity a = start();
        // The bottom bar only hides the popup, while the back key sent to MainActivity also clears
        // the static instance, so the next open() builds a new one.
        tap(open(), R.id.bottom_bar);
        assertFalse(CartPopup.instance.isShowing());
        open();
        a.onKeyDown(BACK.getKeyCode(), BACK);
        assertNull(CartPopup.instance);
        // Checkout hides the popup and starts the order screen with an order bean holding one
        // detail per cart line, three here.
        tap(open(), R.id.btn_checkout);
        until(() -> !CartPopup.instance.isShowing());
        OrderBean order = (OrderBean) next(a, Submit_Order_Activity.class).getSerializableExtra("orderbean");
        assertEquals(3, order.getOrderDetails().size());
    }
}
