/*
 * Exercises the home fragment of MainActivity: its paged goods list, the filter bar that pins once
 * the list scrolls past the banner, the drop-down filters and search, the cart buttons on each
 * row, and the links to other screens. The tests reach the fragment through static fields such as
 * HomeFragment.instance, filterContainer, ExpandTab_Top_View.popupWindow and CartPopup.instance,
 * so after each action they wait with until or later for the state those fields hold once loads
 * and posted tasks have run. setUp calls fresh() before each test; HomeTestSupport's start(),
 * row(), rows(), tap() and expectRows open the screen and read its rows.
 */
package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static com.ixtalin.TestSupport.api;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.GoodsBean;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.View.CartPopup;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /**
     * The last adapter position is the load-more row; its view is built with getView and clicked
     * directly rather than found on screen.
     */
    private static void loadMore() {
        ListView list = HomeFragment.instance.listView;
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** The list scrolled past the banner, as the header's shortcuts scroll it: the filter bar is pinned. */
    private static ViewGroup pinned() {
        // Selection 4 scrolls past the banner header; after 50 ms the pinned filterContainer must
        // be visible, and the tabs are then read from the home view.
        HomeFragment.instance.listView.setSelection(4);
        later(50);
        assertEquals(View.VISIBLE, HomeFragment.filterContainer.getVisibility());
        return home().findViewById(R.id.home_category_expand_tab);
    }

    private static View popup() {
        assertTrue(ExpandTab_Top_View.popupWindow.isShowing());
        return ExpandTab_Top_View.popupWindow.getContentView();
    }

    private static void search(String keyword) {
        HomeFragment.instance.searchEdit.setText(keyword);
        HomeFragment.instance.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The first page holds 10 rows and one load-more adds an eleventh; refresh goes back to 10,
     * and two load-mores in a row reach the end and show the no-more toast.
     */
    @Test
    public void goodsComeInPagesOfTenWithRefreshAndLoadMore() {
        start();
        assertEquals(10, rows().size());
        assertEquals("999.00", text(row(0), R.id.cartitem_text_oldprice));
        loadMore();
        until(() -> rows().size() == 11 && rows().get(10).equals("王老吉凉茶"));
        HomeFragment.instance.onRefresh();
        until(() -> rows().size() == 10);
        HomeFragment.instance.onLoadMore();
        HomeFragment.instance.onLoadMore();
        until(() -> "没有更多内容了!".equals(toast()));
    }

    @Test
    public void aRowReboundToGoodsWithoutAnImageShowsNoImage() {
        // The row's image arrives asynchronously, so the test waits for it before rebinding the
        // same view.
        start();
        View r = row(0);
        ImageView image = r.findViewById(R.id.item_img);
        until(() -> image.getDrawable() != null);
        GoodsBean plain = new GoodsBean();
        plain.setProductName("散装白酒");
        HomeFragment.instance.goodsList.add(plain);
        // Passing the old row as convertView rebinds a recycled view to goods with no image set;
        // the drawable must be cleared rather than keep the earlier picture.
        HomeFragment.instance.goodsAdapter.getView(HomeFragment.instance.goodsList.size() - 1, r, HomeFragment.instance.listView);
        assertNull(image.getDrawable());
    }

    @Test
    public void aRecreatedScreenShowsTheFilterDropDownOnItsOwnWindow() {
        // Opens and dismisses the filter popup once, recreates the activity, then opens it again:
        // the popup's root context must be the new MainActivity, not the old one.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> HomeFragment.instance.goodsAdapter != null);
        tap(HomeFragment.instance.filterHeaderView, R.id.btn_home_filters);
        later(300);
        ExpandTab_Top_View.instance.dismissPopup();
        HomeFragment old = HomeFragment.instance;
        MainActivity a = c.recreate().get();
        until(() -> HomeFragment.instance != old && HomeFragment.instance.goodsAdapter != null);
        later(1000); // the old screen's list-height task comes due after it is gone
        tap(HomeFragment.instance.filterHeaderView, R.id.btn_home_filters);
        later(300);
        assertSame(a, popup().getRootView().getContext());
    }

    @Test
    public void bannerDetailsMessagesAndAddressOpenTheirScreens() {
        MainActivity a = start();
        View banner = HomeFragment.instance.bannerHeader.findViewById(R.id.asp_home_header_banner_list);
        until(() -> ((android.support.v4.view.ViewPager) banner).getAdapter() != null);
        // A down and an up at the same point count as a tap on the banner, which starts the
        // details screen with that banner's URL.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent page = next(a, Banner_DetailsActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("/news/1.html"));
        Banner_DetailsActivity b = Robolectric.buildActivity(Banner_DetailsActivity.class, page).setup().get();
        assertEquals("最新活动", text(b.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) b.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(b.getWindow().getDecorView(), R.id.ibt_center);
        assertTrue(b.isFinishing());
        // A null url extra makes the details screen finish at once and show the empty-address
        // toast.
        assertTrue(Robolectric.buildActivity(Banner_DetailsActivity.class, new Intent().putExtra("url", (String) null)).setup().get().isFinishing());
        assertEquals("地址为空,请重试!", toast());

        // Item position 3 opens product 10001, the goods shown at row 0, because the list's header
        // views come before the goods.
        HomeFragment.instance.listView.performItemClick(null, 3, 0);
        assertEquals("10001", next(a, Product_Details_Activity.class).getStringExtra("ProductCode"));
        tap(home(), R.id.btn_home_total_cart_text);
        next(a, Home_Message_Inform_Activity.class);
        // Both the location and the price buttons open the address screen with the same Action
        // extra.
        for (int id : new int[]{R.id.tv_home_location_button, R.id.tv_home_price_button}) {
            tap(home(), id);
            assertEquals("首页定位更改地址", next(a, Modify_Shipping_Address_Activity.class).getStringExtra("Action"));
        }
    }

    @Test
    public void priceSortCategoryShortcutAndKeywordFilterTheGoods() {
        start();
        // Child 2 of the pinned bar is the price sort; a second click reverses the order, each
        // order checked by its first row.
        pinned().getChildAt(2).performClick();
        until(() -> rows().get(0).equals("汇源100%橙汁"));
        pinned().getChildAt(2).performClick();
        until(() -> rows().get(0).equals("茅台飞天53度"));
        ViewGroup tabs = pinned();
        // Child 0 opens the category drop-down: a left row picks a group and a right row a
        // category, after which three goods remain, the popup closes and the tab shows the chosen
        // category's name.
        tabs.getChildAt(0).performClick();
        row(popup().findViewById(R.id.leftlist), 1).performClick();
        row(popup().findViewById(R.id.rightlist), 0).performClick();
        expectRows("五粮液52度", "泸州老窖特曲", "剑南春水晶剑");
        assertFalse(ExpandTab_Top_View.popupWindow.isShowing());
        assertEquals("浓香型", ((TextView) tabs.getChildAt(0)).getText().toString());

        // With the category still set, the default sort keeps the three goods and pads them with
        // blank rows to 7; picking left row 0 resets the list to all categories and 10 rows.
        tap(HomeFragment.instance.filterHeaderView, R.id.btn_home_sort_default);
        assertEquals(7, rows().size()); // a short list gets blank rows, so the bar can pin
        later(300);
        pinned();
        row(popup().findViewById(R.id.leftlist), 0).performClick();
        until(() -> rows().size() == 10);
        assertEquals("全部分类", ((TextView) tabs.getChildAt(0)).getText().toString());

        // A keyword of spaces only shows a toast; a real keyword filters the list to two goods and
        // clears the search box.
        search("  ");
        assertEquals("搜索内容不能为空!", toast());
        search("啤酒");
        expectRows("青岛啤酒经典", "燕京啤酒清爽");
        assertEquals("", HomeFragment.instance.searchEdit.getText().toString());
    }

    @Test
    public void aPriceRangeNeedsBothPricesWithTheLowAboveZeroAndBelowTheHigh() {
        start();
        tap(HomeFragment.instance.filterHeaderView, R.id.btn_home_filters);
        later(300);
        View filter = popup();
        EditText min = filter.findViewById(R.id.minPriceInput), max = filter.findViewById(R.id.maxPriceInput);
        tap(filter, R.id.confirmButton);
        assertEquals("价格不能为空!", toast());
        tap(filter, R.id.preset1);
        assertEquals("0", min.getText().toString());
        tap(filter, R.id.confirmButton);
        assertEquals("价格输入有误!", toast());
        min.setText("100");
        max.setText("50");
        tap(filter, R.id.confirmButton);
        assertEquals("价格输入有误!", toast());
        tap(filter, R.id.preset2);
        tap(filter, R.id.confirmButton);
        expectRows("长城干红葡萄酒", "张裕干白葡萄酒", "青岛啤酒经典", "王老吉凉茶");
        assertFalse(ExpandTab_Top_View.popupWindow.isShowing());
        // Child 4 reopens the price popup with the same min and max fields; pressing done on the
        // high field with non-number text applies a low of 1000 alone, leaving one goods.
        pinned().getChildAt(4).performClick();
        min.setText("1000");
        max.setText("之上");
        max.onEditorAction(EditorInfo.IME_ACTION_DONE);
        expectRows("茅台飞天53度");
    }

    @Test
    public void unitsAreAddedAndRemovedOnlyWhenLoggedInAndInStockAndTheCartBarChecksOut() {
        // Logged out, plus only shows the login toast and starts the login screen, so the screen
        // is started again after logging in.
        MainActivity a = start();
        tap(row(0), R.id.cartitem_button_plus);
        assertEquals("您还没有登录,请先登录!", toast());
        next(a, Login_Activity.class);

        TestSupport.logIn();
        a = start();
        tap(row(0), R.id.cartitem_button_plus);
        // Two pluses take the badge to 2 and the price to 2 × 999; one minus leaves quantity 1 on
        // the server, and a second minus at 1 asks by dialog to remove the goods from the cart.
        until(() -> "1".equals(text(home(), R.id.tv_top_cart_count_text)));
        tap(row(0), R.id.cartitem_button_plus);
        until(() -> "2".equals(text(home(), R.id.tv_top_cart_count_text)));
        assertEquals("￥1998.00", text(home(), R.id.tv_top_cart_price_text));
        tap(row(0), R.id.cartitem_button_minus);
        until(() -> "1".equals(text(home(), R.id.tv_top_cart_count_text)));
        assertTrue(api("Order/GetListCart", "{\"AccountID\":1001}").contains("\"Quantity\":\"1\""));
        tap(row(0), R.id.cartitem_button_minus);
        assertEquals("需从购物车删除", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Row 4's goods has a stock of 0, so plus only shows the stock toast.
        tap(row(4), R.id.cartitem_button_plus);
        assertEquals("当前库存为0件,请修改商品数量!", toast());

        tap(home(), R.id.rl_top_cart_layout);
        until(() -> CartPopup.instance != null && CartPopup.instance.isShowing());
        // With the popup showing, the cart bar's checkout button starts the order screen; until
        // polls because that start does not come straight after the tap.
        tap(home(), R.id.btn_top_cart_button);
        until(() -> shadowOf(HomeFragment.instance.getActivity()).peekNextStartedActivity() != null);
        OrderBean order = (OrderBean) next(a, Submit_Order_Activity.class).getSerializableExtra("orderbean");
        assertEquals("五粮液52度", order.getOrderDetails().get(0).getProductName());
    }

    @Test
    public void theReloadFlagReloadsTheGoodsForGuestsAndAfterLoginSendsTheAddressLocatedAsGuest() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the goods, the shop areas and the locating screen's result label before
        // acting.
        until(() -> HomeFragment.instance.goodsAdapter != null && BaseApplication.shopAreas != null
                && text(locating().getWindow().getDecorView(), R.id.locate_result).startsWith("送达至"));
        loadMore();
        until(() -> rows().size() == 11);
        // The locating screen's right button reloads the goods back to the first page of 10.
        tap(locating().getWindow().getDecorView(), R.id.locate_right);
        until(() -> rows().size() == 10);
        loadMore();
        until(() -> rows().size() == 11);
        BaseApplication.isUpdating = true; // as while an update downloads, and after login or logout
        // Pausing and resuming with isUpdating set makes the fragment reload the first page.
        c.pause().resume();
        until(() -> rows().size() == 10);

        // After login, with 3 units of product 10002 in the server cart, the next reload shows
        // that count on row 1 and leaves the site empty; the address located as a guest is saved
        // to the account and shown on the location button.
        TestSupport.logIn();
        api("Order/AddCart", "{\"AccountID\":1001,\"ProductCode\":\"10002\",\"Quantity\":3}");
        BaseApplication.isUpdating = true;
        c.pause().resume();
        until(() -> "3".equals(text(row(1), R.id.product_count)) && BaseApplication.getSite().isEmpty());
        assertTrue(api("Personal/GetListAddress", "{\"AccountID\":1001}").contains("北京市东城区东长安街1号"));
        assertEquals("北京市东城区东长安街1号", text(home(), R.id.tv_home_location_button));
    }
}
