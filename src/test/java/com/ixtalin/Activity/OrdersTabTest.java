/*
 * Tests for the Orders tab of the main screen. Static helpers call the server's Order endpoints
 * for account 1001 to add to the cart, create, submit, cancel and read orders; OrderDetailsTest
 * reuses them. openOrdersTab builds MainActivity, switches the static tabHost to tab 1 and finds
 * the MainTabFragment tagged "订单". page moves that fragment's pager and returns the page fragment
 * of the requested type. The tests cover login prompts, which orders each status page lists and
 * which buttons it offers, paging, refresh, empty pages, replies that arrive after destroy, row
 * actions and cancelling through a dialog.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.View.XList_View.XListViewListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The Orders tab of the main screen: its status tabs and the order lists (J62-J68). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest {
    /**
     * Ordered as the pager pages 0 to 4: all, unpaid, to receive, finished, cancelled.
     */
    private static final Class<?>[] PAGES = {AllOrderListFragment.class, UnpaidOrderFragment.class, ToReceiveOrderFragment.class,
            FinishedOrderFragment.class, CancelledOrderListFragment.class};
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MainTabFragment tab;

    @Before
    public void setUp() {
        TestSupport.freshStart();
        // These fields are static and outlive a test, so each test starts from the orders tab
        // closed and page 0.
        BaseApplication.jumpToOrders = false;
        MainTabFragment.currentTab = 0;
    }

    /** POSTs json to the stand-in's /api/Order/action and returns its answer. */
    static JsonObject api(String action, String json) {
        // The reply must be a JSON object; any other JSON makes getAsJsonObject throw.
        return JsonParser.parseString(TestSupport.api("Order/" + action, json)).getAsJsonObject();
    }

    /** An order of user 1001 made as the app makes one: one of each product into the cart, create, submit. */
    static String order(int payType, String... products) throws Exception {
        for (String p : products) api("AddCart", "{AccountID:1001,ProductCode:'" + p + "',Quantity:1}");
        // The new order's code is read from ReturnObj.OrderCode of the create reply.
        String code = api("CreateOrder", "{AccountID:1001,BuyType:0}").getAsJsonObject("ReturnObj").get("OrderCode").getAsString();
        // payType goes in as ChannelPayType. The note "放门卫" is what the details screen later
        // shows.
        api("SubmitCart", "{AccountID:1001,OrderCode:'" + code + "',ChannelPayType:" + payType + ",Note:'放门卫'}");
        return code;
    }

    static String status(String code) throws Exception {
        // Returns the status name, for example "已取消" or "配送中".
        return api("GetOrderMasterInfo", "{AccountID:1001,OrderCode:'" + code + "'}").get("OrderStatusName").getAsString();
    }

    private void openOrdersTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        MainActivity.tabHost.setCurrentTab(1);
        // Idling commits the tab switch's fragment transaction before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        tab = (MainTabFragment) main.getSupportFragmentManager().findFragmentByTag("订单");
    }

    /** Swipes the pager to page i and returns that page's fragment. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int i, Class<T> type) {
        tab.viewPager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first attached fragment of that type, and fails if the page was never
        // created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type + " not shown");
    }

    /** The row the list shows for its i-th order. */
    private static View row(ListView list, int i) {
        // Adapter positions count the header views, so order i sits at i plus the header count.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> codes(List<com.ixtalin.Bean.Sumit_Affirm_Order_Bean> orders) {
        List<String> codes = new ArrayList<>();
        orders.forEach(o -> codes.add(o.getOrderCode()));
        return codes;
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loggedOutEveryStatusTabOffersLogin() {
        openOrdersTab();
        for (int i = 0; i < 5; i++) {
            View v = page(i, PAGES[i].asSubclass(Fragment.class)).getView();
            // Pages 0 and 4 use their own login layout and button ids; pages 1 to 3 share
            // ll_login_promp and bt_login.
            boolean own = i == 0 || i == 4;
            assertEquals(View.VISIBLE, v.findViewById(own ? R.id.not_login_layout : R.id.ll_login_promp).getVisibility());
            v.findViewById(own ? R.id.login_button : R.id.bt_login).performClick();
            assertEquals(Login_Activity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void statusTabsListTheirOrdersWithTheButtonsTheStatusAllows() throws Exception {
        TestSupport.logIn();
        String unpaid = order(1, "10001", "10002");
        String confirming = order(2, "10003");
        String delivering = order(1, "10004");
        ShopServer.markPaid(delivering);
        ShopServer.setOrderStatus(delivering, 50);
        String done = order(2, "10006");
        ShopServer.setOrderStatus(done, 100);
        String cancelled = order(1, "10007");
        api("CancelOrder", "{AccountID:1001,OrderCode:'" + cancelled + "'}");
        String preparing = order(2, "10008");
        ShopServer.setOrderStatus(preparing, 40);
        // Six orders, one per status, are made oldest first before the tab opens, so one load sees
        // all of them.
        openOrdersTab();

        AllOrderListFragment all = page(0, AllOrderListFragment.class);
        TestSupport.idleUntil(() -> all.adapter != null);
        // The all page lists the newest order first, the reverse of creation order.
        assertEquals(List.of(preparing, cancelled, done, delivering, confirming, unpaid), codes(all.orders));
        // Row 5 is the oldest order, the unpaid one with two products totalling 1237.00.
        View row = row(all.listView, 5);
        assertEquals("订单编号 : " + unpaid, text(row, R.id.title));
        assertEquals("待付款", text(row, R.id.subtitle));
        assertEquals("五粮液52度等2件商品", text(row, R.id.price));
        assertEquals("¥1237.00", text(row, R.id.quantity));
        assertTrue(text(row, R.id.old_price).matches("\\d\\d月\\d\\d日  \\d\\d:\\d\\d"));
        assertEquals("订单来源: 王府井店", text(row, R.id.badge));
        // pay (minus) only while unpaid; cancel (plus) while unpaid or awaiting confirmation
        String[] shown = {"", "", "", "", "取消订单", "去付款取消订单"};
        for (int i = 0; i < 6; i++) {
            View r = row(all.listView, i);
            String buttons = "";
            for (int id : new int[]{R.id.minus, R.id.plus}) {
                if (r.findViewById(id).getVisibility() == View.VISIBLE) buttons += text(r, id);
            }
            // The failure message names the row's status.
            assertEquals(all.orders.get(i).getOrderStatusName(), shown[i], buttons);
        }
        // a completed order bound into the unpaid order's recycled row shows neither button
        View recycled = all.listView.getAdapter().getView(2 + all.listView.getHeaderViewsCount(), row, all.listView);
        assertEquals(View.GONE, recycled.findViewById(R.id.plus).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.minus).getVisibility());

        tab.tabContainer.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.viewPager.getCurrentItem());
        // Only the clicked status tab is marked selected.
        assertTrue(tab.tabContainer.getChildAt(1).isSelected() && !tab.tabContainer.getChildAt(0).isSelected());
        UnpaidOrderFragment toPay = page(1, UnpaidOrderFragment.class);
        TestSupport.idleUntil(() -> toPay.orderAdapter != null);
        assertEquals(List.of(unpaid), codes(toPay.orders));
        ToReceiveOrderFragment toReceive = page(2, ToReceiveOrderFragment.class);
        TestSupport.idleUntil(() -> toReceive.orderAdapter != null);
        // Preparing, delivering and confirming all count as to receive, newest first.
        assertEquals(List.of(preparing, delivering, confirming), codes(toReceive.orders));
        FinishedOrderFragment finished = page(3, FinishedOrderFragment.class);
        TestSupport.idleUntil(() -> finished.orderAdapter != null);
        assertEquals(List.of(done), codes(finished.orders));
        CancelledOrderListFragment closed = page(4, CancelledOrderListFragment.class);
        TestSupport.idleUntil(() -> closed.adapter != null);
        assertEquals(List.of(cancelled), codes(closed.orders));
        // currentTab follows the last page shown.
        assertEquals(4, MainTabFragment.currentTab);
        assertTrue(tab.tabContainer.getChildAt(4).isSelected());
        page(0, AllOrderListFragment.class);
        assertEquals(0, MainTabFragment.currentTab);
    }

    @Test
    public void listsLoadMoreRefreshAndShowWhenEmpty() throws Exception {
        TestSupport.logIn();
        // Eleven orders against a first load of 10 leave one for load-more.
        for (int i = 0; i < 11; i++) order(1, "10002");
        openOrdersTab();
        AllOrderListFragment all = page(0, AllOrderListFragment.class);
        TestSupport.idleUntil(() -> all.adapter != null);
        assertEquals(10, all.orders.size());
        ListView list = all.listView;
        // The adapter's last item is the footer. One click loads the remaining order (11), and the
        // next click finds nothing and toasts.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        TestSupport.idleUntil(() -> all.orders.size() == 11);
        footer.performClick();
        TestSupport.idleUntil(() -> "没有更多数据了!".equals(ShadowToast.getTextOfLatestToast()));
        String newest = order(2, "10004");
        // Refresh reloads only the first page, so the newest order comes first and the size drops
        // back to 10.
        all.onRefresh();
        TestSupport.idleUntil(() -> all.orders.get(0).getOrderCode().equals(newest));
        assertEquals(10, all.orders.size());

        FinishedOrderFragment finished = page(3, FinishedOrderFragment.class);
        // The finished page has no orders, so it shows the empty layout and hides the list.
        TestSupport.idleUntil(() -> finished.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, finished.listView.getVisibility());
    }

    @Test
    public void aLaterPageAfterAnEmptyFirstOneStartsTheListAndRepliesAfterDestroyAreDropped() throws Exception {
        TestSupport.logIn();
        openOrdersTab();
        CancelledOrderListFragment closed = page(4, CancelledOrderListFragment.class);
        TestSupport.idleUntil(() -> closed.noDataLayout.getVisibility() == View.VISIBLE);
        // Eleven orders are cancelled after the page already showed empty.
        for (int i = 0; i < 11; i++) api("CancelOrder", "{AccountID:1001,OrderCode:'" + order(1, "10002") + "'}");
        closed.onLoadMore();
        TestSupport.idleUntil(() -> closed.adapter != null);
        // Load-more after an empty first page fetches page 2. With 11 cancelled orders and 10 per
        // page, that holds 11 − 10 = 1.
        assertEquals(1, closed.orders.size());

        List<XListViewListener> lists = new ArrayList<>();
        // Each page fragment is cast to the list listener so that all five can be refreshed alike.
        for (int i = 0; i < 5; i++) lists.add((XListViewListener) page(i, PAGES[i].asSubclass(Fragment.class)));
        // Pending requests from the page switches are answered first, so only the refresh requests
        // remain.
        TestSupport.drainRequests();
        lists.forEach(XListViewListener::onRefresh);
        controller.destroy(); // with no idling in between, so each reply comes after onDestroy
        TestSupport.drainRequests(); // and none of them throws
    }

    @Test
    public void rowOpensTheOrderPaysItAndCallsTheShop() throws Exception {
        TestSupport.logIn();
        String unpaid = order(1, "10001");
        openOrdersTab();
        AllOrderListFragment all = page(0, AllOrderListFragment.class);
        TestSupport.idleUntil(() -> all.adapter != null);
        View row = row(all.listView, 0);

        // Position 1 includes the header, so it is order 0, opened under the extra "ordercade".
        all.listView.performItemClick(row, 1, 0);
        Intent open = started();
        assertEquals(Order_Detais_Acitivity.class.getName(), open.getComponent().getClassName());
        assertEquals(unpaid, open.getStringExtra("ordercade"));

        row.findViewById(R.id.minus).performClick();
        Intent pay = started();
        assertEquals(Submit_Affirm_Order_Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderid"));
        // The pay button sends the order total without decimals: 999 for 10001.
        assertEquals("999", pay.getStringExtra("price"));

        row.findViewById(R.id.container).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65125036", dial.getDataString());
    }

    /** Clicks the row's cancel button and answers the dialog. */
    private void cancel(View row, int button) {
        row.findViewById(R.id.plus).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否要取消该订单?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
    }

    @Test
    public void cancelAsksFirstThenRelabelsOrRemovesTheRowOrReportsFailure() throws Exception {
        TestSupport.logIn();
        String unpaid = order(1, "10001");
        String confirming = order(2, "10002");
        String paid = order(1, "10004");
        ShopServer.markPaid(paid);
        openOrdersTab();
        AllOrderListFragment all = page(0, AllOrderListFragment.class);
        TestSupport.idleUntil(() -> all.adapter != null);

        // The negative answer sends nothing, so after draining, the confirming order's status is
        // unchanged.
        cancel(row(all.listView, 1), DialogInterface.BUTTON_NEGATIVE);
        TestSupport.drainRequests();
        assertEquals("等待系统确认", status(confirming));
        // Row 1 is the confirming order, as the list runs paid, confirming, unpaid from newest.
        cancel(row(all.listView, 1), DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消", status(confirming));
        // On the all page, a cancelled row stays and is relabelled, and its cancel button is
        // hidden.
        assertEquals("已取消", text(row(all.listView, 1), R.id.subtitle));
        assertEquals(View.GONE, row(all.listView, 1).findViewById(R.id.plus).getVisibility());

        tab.tabContainer.getChildAt(1).performClick();
        UnpaidOrderFragment toPay = page(1, UnpaidOrderFragment.class);
        TestSupport.idleUntil(() -> toPay.orderAdapter != null);
        // On the unpaid page, a cancelled row is removed. The only order leaves an empty list and
        // the empty layout.
        cancel(row(toPay.listView, 0), DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> toPay.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("已取消", status(unpaid));
        assertEquals(0, toPay.orders.size());

        ToReceiveOrderFragment toReceive = page(2, ToReceiveOrderFragment.class);
        TestSupport.idleUntil(() -> toReceive.orderAdapter != null);
        // The status changes after the page has loaded, so the row still offers cancel but the
        // server refuses. The failure toast shows and the row stays.
        ShopServer.setOrderStatus(paid, 50);
        cancel(row(toReceive.listView, 0), DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> "取消失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(paid), codes(toReceive.orders));
        assertEquals("配送中", status(paid));
    }
}
