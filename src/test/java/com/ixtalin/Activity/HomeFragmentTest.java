package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.View.CartPopup;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    private static Intent next(MainActivity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void goodsComeInPagesOfTenWithRefreshAndLoadMore() {
        start();
        assertEquals(10, rows().size());
        assertEquals("五粮液52度", rows().get(0));
        assertEquals("999.00", text(row(0), R.id.cartitem_text_oldprice));
        assertEquals(View.GONE, HomeFragment.instance.getView().findViewById(R.id.rl_top_cart_badge_layout).getVisibility());
        list().getAdapter().getView(list().getAdapter().getCount() - 1, null, list()).performClick();
        TestSupport.idleUntil(() -> rows().size() == 11);
        assertEquals("王老吉凉茶", rows().get(10));
        HomeFragment.instance.onRefresh();
        TestSupport.idleUntil(() -> rows().size() == 10);
        HomeFragment.instance.onLoadMore();
        HomeFragment.instance.onLoadMore();
        TestSupport.idleUntil(() -> "没有更多内容了!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerDetailsMessagesAndAddressOpenTheirScreens() {
        MainActivity a = start();
        View banner = HomeFragment.instance.bannerHeader.findViewById(R.id.asp_home_header_banner_list);
        TestSupport.idleUntil(() -> ((android.support.v4.view.ViewPager) banner).getAdapter() != null);
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent page = next(a, Banner_DetailsActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("/news/1.html"));
        Banner_DetailsActivity b = org.robolectric.Robolectric.buildActivity(Banner_DetailsActivity.class, page).setup().get();
        assertEquals("最新活动", text(b.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) b.findViewById(R.id.webView)).getLastLoadedUrl());
        b.findViewById(R.id.ibt_center).performClick();
        assertTrue(b.isFinishing());
        Intent noUrl = new Intent().putExtra("url", (String) null);
        assertTrue(org.robolectric.Robolectric.buildActivity(Banner_DetailsActivity.class, noUrl).setup().get().isFinishing());
        assertEquals("地址为空,请重试!", ShadowToast.getTextOfLatestToast());

        list().performItemClick(null, 3, 0);
        assertEquals("10001", next(a, Product_Details_Activity.class).getStringExtra("ProductCode"));
        HomeFragment.instance.getView().findViewById(R.id.btn_home_total_cart_text).performClick();
        next(a, Home_Message_Inform_Activity.class);
        for (int id : new int[]{R.id.tv_home_location_button, R.id.tv_home_price_button}) {
            HomeFragment.instance.getView().findViewById(id).performClick();
            assertEquals("首页定位更改地址", next(a, Modify_Shipping_Address_Activity.class).getStringExtra("Action"));
        }
    }

    private static View option(View popup, int list, int i) {
        ListView l = popup.findViewById(list);
        return l.getAdapter().getView(i, null, l);
    }

    private static void search(String keyword) {
        HomeFragment.instance.searchEdit.setText(keyword);
        HomeFragment.instance.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list scrolled past the banner, as the shortcuts scroll it: the filter bar is pinned on top. */
    private static ViewGroup pinned() {
        list().setSelection(4);
        later(50);
        assertEquals(View.VISIBLE, HomeFragment.filterContainer.getVisibility());
        return HomeFragment.instance.getView().findViewById(R.id.home_category_expand_tab);
    }

    private static View popup() {
        assertTrue(ExpandTab_Top_View.popupWindow.isShowing());
        return ExpandTab_Top_View.popupWindow.getContentView();
    }

    @Test
    public void priceSortCategoryShortcutAndKeywordFilterTheGoods() {
        start();
        pinned().getChildAt(2).performClick();
        TestSupport.idleUntil(() -> rows().get(0).equals("汇源100%橙汁"));
        pinned().getChildAt(2).performClick();
        TestSupport.idleUntil(() -> rows().get(0).equals("茅台飞天53度"));

        ViewGroup tabs = pinned();
        tabs.getChildAt(0).performClick();
        option(popup(), R.id.leftlist, 1).performClick();
        option(popup(), R.id.rightlist, 0).performClick();
        expectRows("五粮液52度", "泸州老窖特曲", "剑南春水晶剑");
        assertFalse(ExpandTab_Top_View.popupWindow.isShowing());
        assertEquals("浓香型", ((TextView) tabs.getChildAt(0)).getText().toString());

        HomeFragment.instance.filterHeaderView.findViewById(R.id.btn_home_sort_default).performClick();
        assertEquals(7, rows().size());
        later(300);
        pinned();
        option(popup(), R.id.leftlist, 0).performClick();
        TestSupport.idleUntil(() -> rows().size() == 10);
        assertEquals("全部分类", ((TextView) tabs.getChildAt(0)).getText().toString());

        search("  ");
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        search("啤酒");
        expectRows("青岛啤酒经典", "燕京啤酒清爽");
        assertEquals("", HomeFragment.instance.searchEdit.getText().toString());
    }

    @Test
    public void aPriceRangeNeedsBothPricesWithTheLowAboveZeroAndBelowTheHigh() {
        start();
        HomeFragment.instance.filterHeaderView.findViewById(R.id.btn_home_filters).performClick();
        later(300);
        View filter = popup();
        EditText min = filter.findViewById(R.id.minPriceInput), max = filter.findViewById(R.id.maxPriceInput);
        filter.findViewById(R.id.confirmButton).performClick();
        assertEquals("价格不能为空!", ShadowToast.getTextOfLatestToast());
        filter.findViewById(R.id.preset1).performClick();
        assertEquals("0", min.getText().toString());
        filter.findViewById(R.id.confirmButton).performClick();
        assertEquals("价格输入有误!", ShadowToast.getTextOfLatestToast());
        min.setText("100");
        max.setText("50");
        filter.findViewById(R.id.confirmButton).performClick();
        assertEquals("价格输入有误!", ShadowToast.getTextOfLatestToast());
        filter.findViewById(R.id.preset2).performClick();
        filter.findViewById(R.id.confirmButton).performClick();
        expectRows("长城干红葡萄酒", "张裕干白葡萄酒", "青岛啤酒经典", "王老吉凉茶");
        assertFalse(ExpandTab_Top_View.popupWindow.isShowing());
        pinned().getChildAt(4).performClick();
        min.setText("1000");
        max.setText("之上");
        max.onEditorAction(EditorInfo.IME_ACTION_DONE);
        expectRows("茅台飞天53度");
    }

    private static String cart() {
        return api("Order/GetListCart", "{\"AccountID\":1001,\"InventoryID\":\"1036\"}");
    }

    private static String home(int id) {
        return text(HomeFragment.instance.getView(), id);
    }

    @Test
    public void unitsAreAddedAndRemovedOnlyWhenLoggedInAndInStockAndTheCartBarChecksOut() {
        MainActivity a = start();
        row(0).findViewById(R.id.cartitem_button_plus).performClick();
        assertEquals("您还没有登录,请先登录!", ShadowToast.getTextOfLatestToast());
        next(a, Login_Activity.class);

        TestSupport.logIn();
        a = start();
        row(0).findViewById(R.id.cartitem_button_plus).performClick();
        TestSupport.idleUntil(() -> "1".equals(home(R.id.tv_top_cart_count_text)));
        row(0).findViewById(R.id.cartitem_button_plus).performClick();
        TestSupport.idleUntil(() -> "2".equals(home(R.id.tv_top_cart_count_text)));
        assertEquals("2", text(row(0), R.id.product_count));
        assertEquals("￥1998.00", home(R.id.tv_top_cart_price_text));
        row(0).findViewById(R.id.cartitem_button_minus).performClick();
        TestSupport.idleUntil(() -> "1".equals(home(R.id.tv_top_cart_count_text)));
        assertEquals("1", text(row(0), R.id.product_count));
        assertTrue(cart().contains("\"Quantity\":\"1\""));
        row(0).findViewById(R.id.cartitem_button_minus).performClick();
        assertEquals("需从购物车删除", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        row(4).findViewById(R.id.cartitem_button_plus).performClick();
        assertEquals("当前库存为0件,请修改商品数量!", ShadowToast.getTextOfLatestToast());

        HomeFragment.instance.getView().findViewById(R.id.rl_top_cart_layout).performClick();
        TestSupport.idleUntil(() -> CartPopup.instance != null && CartPopup.instance.isShowing());
        HomeFragment.instance.getView().findViewById(R.id.btn_top_cart_button).performClick();
        TestSupport.idleUntil(() -> shadowOf(HomeFragment.instance.getActivity()).peekNextStartedActivity() != null);
        Intent order = next(a, Submit_Order_Activity.class);
        assertEquals("五粮液52度", ((com.ixtalin.Bean.OrderBean) order.getSerializableExtra("orderbean")).getOrderDetails().get(0).getProductName());
    }

    @Test
    public void theReloadFlagReloadsTheGoodsForGuestsAndAfterLoginSendsTheAddressLocatedAsGuest() {
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> BaseApplication.cachedItems != null && HomeFragment.instance.goodsAdapter != null
                && locating() != null && text(locating().getWindow().getDecorView(), R.id.locate_result).startsWith("送达至"));
        locating().findViewById(R.id.locate_right).performClick();
        String site = BaseApplication.getSite();
        assertFalse(site.isEmpty());

        BaseApplication.isUpdating = true; // set while the update downloads, and by login and logout
        c.pause().resume();
        assertFalse(BaseApplication.isUpdating);

        TestSupport.logIn();
        api("Order/AddCart", "{\"AccountID\":1001,\"ProductCode\":\"10002\",\"Quantity\":3}");
        BaseApplication.isUpdating = true;
        c.pause().resume();
        TestSupport.idleUntil(() -> "3".equals(text(row(1), R.id.product_count)) && BaseApplication.getSite().isEmpty());
        assertTrue(api("Personal/GetListAddress", "{\"AccountID\":1001}").contains(site));
        assertEquals(site, home(R.id.tv_home_location_button));
    }
}
