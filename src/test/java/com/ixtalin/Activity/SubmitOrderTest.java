/*
 * Tests the order confirmation screen and the payment screen it opens, against the shop server.
 * Carts, addresses and order reads go straight through an ApiClient: each helper registers a
 * callback, sends one request and waits with idleUntil until a one-element array holds the answer,
 * so requests run one at a time. setUp starts fresh, logs in and sets the BaseApplication values
 * the checkout reads; tearDown clears PayTask's result status so a payment outcome set by one test
 * cannot reach the next.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixtalin.TestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Bean.AddressSaveRequest;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnShippingAddressListener;
import com.ixtalin.R;
import com.ixtalin.View.Wheelview.WheelView;
import com.ixtalin.TestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J50-J61: confirming, submitting and paying an order. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {
    /**
     * Created in setUp; the helpers register a callback on it before each request they send.
     */
    private ApiClient api;

    @Before
    public void setUp() {
        TestSupport.freshStart();
        TestSupport.logIn();
        // The inventory matches the InventoryID used by addToCart and createOrderFromCart;
        // jumpToOrders starts false so the Alipay test can see a successful payment set it.
        BaseApplication.inventoryId = "1036";
        BaseApplication.isCartOrder = true;
        BaseApplication.jumpToOrders = false;
        api = new ApiClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        PayTask.setResultStatusForTest(null);
    }

    @Test
    public void checkoutSubmitsTheChosenAddressTimeAndRemark() {
        OrderBean order = cartOrder();
        Submit_Order_Activity a = start(order);
        // Two products in the list, and ￥1195.00 is the total for the cart's 10001 x1 and 10004
        // x2.
        assertEquals(2, ((ListView) a.findViewById(R.id.submit_shopping_product_listview)).getAdapter().getCount());
        assertEquals("￥1195.00", text(a, R.id.submit_shopping_sumto_textview));
        // Address: the list opens for a result and returns the tapped row.
        a.findViewById(R.id.submit_order_site_layout).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(Me_Shipping_Address_Activity.class.getName(), list.getComponent().getClassName());
        // isChoosingAddress is true while the address list is open for a result and is cleared
        // once result 200 brings the chosen address back.
        assertTrue(BaseApplication.isChoosingAddress);
        shadowOf(a).receiveResult(list, 200, new Intent().putExtra("address", newAddress()));
        assertFalse(BaseApplication.isChoosingAddress);
        assertEquals("北京市东城区东单北大街1号 2号楼", text(a, R.id.submit_shopping_site_textview));
        // Delivery time: the hour wheel turned two hours on, then confirmed.
        a.findViewById(R.id.submit_shopping_deliverytime_linearlayout).performClick();
        View hours = a.popup.getContentView().findViewById(R.id.order_date_time_picker_hour_wheel);
        // The expected hour is the wheel's current item plus two, wrapped at 24, so from 23 it is
        // 1; the drag is two 36dp rows upwards, at density 1 a dy of -72 pixels.
        int hour = (((WheelView) hours).getCurrentItem() + 2) % 24;
        drag(hours, -2 * Math.round(36 * a.getResources().getDisplayMetrics().density));
        a.popup.getContentView().findViewById(R.id.order_date_time_picker_confirm).performClick();
        assertFalse(a.popup.isShowing());
        assertTrue(text(a, R.id.submit_shopping_deliverytime_textview).startsWith(hour + ":"));
        // Remark: saved by its own screen and returned with code 100.
        a.findViewById(R.id.submit_shopping_remark_linearlayout).performClick();
        Intent remarkIntent = shadowOf(a).getNextStartedActivity();
        Submit_Order_Remark_Activity r = open(Submit_Order_Remark_Activity.class, remarkIntent);
        // The spaces around the remark are trimmed before it comes back.
        r.remarkEdit.setText(" 请放在门卫室 ");
        r.findViewById(R.id.title_right_textview).performClick();
        idleUntil(r::isFinishing);
        assertEquals(100, shadowOf(r).getResultCode());
        // The remark screen is built separately, so its result intent is handed to the order
        // screen by hand.
        shadowOf(a).receiveResult(remarkIntent, 100, shadowOf(r).getResultIntent());
        assertEquals("请放在门卫室", text(a, R.id.submit_shopping_remark_textview));
        // Submit: the order is on the server, and its payment screen opens.
        a.findViewById(R.id.submit_shopping_cart_account_button).performClick();
        idleUntil(a::isFinishing);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Submit_Affirm_Order_Activity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the order's real total as price and the new order id; reading
        // that order back confirms its status, contact name, note and preordained time.
        assertEquals(order.getRealTotalAmt(), pay.getStringExtra("price"));
        Sumit_Affirm_Order_Bean onServer = serverOrder(pay.getStringExtra("orderid"));
        assertEquals("待付款", onServer.getOrderStatusName());
        assertEquals("王五", onServer.getLinkName());
        assertEquals("请放在门卫室", onServer.getNote());
        assertEquals(a.preordainTime, onServer.getPreordainTime());
    }

    @Test
    public void unpaidStandInsLeaveTheOrderUnpaid() {
        Submit_Affirm_Order_Activity p = payScreen();
        assertEquals("￥1195.00", text(p, R.id.submit_affirm_all_price_textview));
        // With no PayTask result status set by this test the Alipay attempt fails: the pay button
        // is disabled while it runs and enabled again after the failure toast.
        p.payButton.performClick();
        assertFalse(p.payButton.isClickable());
        idleUntil(() -> "支付失败".equals(getTextOfLatestToast()));
        assertTrue(p.payButton.isClickable());
        // WeChat: the shop's prepay data reaches the WeChat SDK; no payment comes back.
        p.findViewById(R.id.submit_affirm_weixinpay_relativelayout).performClick();
        p.payButton.performClick();
        // wxApi being set shows the WeChat request was made; the server still lists the order as
        // unpaid.
        idleUntil(() -> p.wxApi != null);
        assertEquals("待付款", serverOrder(p.getIntent().getStringExtra("orderid")).getPayStatusName());
        // Back asks first; agreeing leaves the order unpaid.
        p.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(p.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(p::isFinishing);
    }

    @Test
    public void alipaySuccessHeadsForTheOrdersTab() {
        // With PayTask's result status set to "9000" the payment ends in the success toast,
        // finishes the screen and sets jumpToOrders.
        PayTask.setResultStatusForTest("9000");
        Submit_Affirm_Order_Activity p = payScreen();
        p.payButton.performClick();
        idleUntil(p::isFinishing);
        assertEquals("支付成功", getTextOfLatestToast());
        assertTrue(BaseApplication.jumpToOrders);
    }

    @Test
    public void noAddressAndAnEmptyRemarkAreRefused() {
        // An empty OrderBean has no address, so submitting is refused and the screen stays open.
        Submit_Order_Activity a = start(new OrderBean());
        a.findViewById(R.id.submit_shopping_cart_account_button).performClick();
        assertEquals("请选择收货地址!", getTextOfLatestToast());
        assertFalse(a.isFinishing());
        Submit_Order_Remark_Activity r = open(Submit_Order_Remark_Activity.class, new Intent().putExtra("ordercode", "x"));
        r.findViewById(R.id.title_right_textview).performClick();
        assertEquals("请填写备注信息!", getTextOfLatestToast());
        assertFalse(r.isFinishing());
        r.findViewById(R.id.title_back_button).performClick();
        assertTrue(r.isFinishing());
        // Leaving the remark screen by its back button without saving leaves result code 0.
        assertEquals(0, shadowOf(r).getResultCode());
    }

    /** The CreateOrder answer for a cart of two products, as the cart checkout passes it on. */
    private OrderBean cartOrder() {
        // Counts cart callbacks so each add is awaited before the next is sent.
        int[] added = {0};
        api.setCartCallback((amount, count) -> added[0]++);
        addToCart("10001", 1); // one request at a time: the shared loopj client may drop a parallel one
        idleUntil(() -> added[0] == 1);
        addToCart("10004", 2);
        idleUntil(() -> added[0] == 2);
        OrderBean[] order = {null};
        api.setOrderCallback(o -> order[0] = o);
        // The callback keeps the CreateOrder answer that the tests hand to the confirmation
        // screen.
        api.createOrderFromCart(1001, "127.0.0.1", "test", "1036");
        idleUntil(() -> order[0] != null);
        return order[0];
    }

    private void addToCart(String productCode, int quantity) {
        CartRequest item = new CartRequest(); // AccountID, ProductCode, Quantity, InventoryID
        item.setUserId(1001);
        item.setProductCode(productCode);
        item.setQuantity(quantity);
        item.setInventoryId("1036");
        api.addToCart(item);
    }

    /** A second saved address, as the address list holds it. */
    private ShippingAddressBean newAddress() {
        AddressSaveRequest b = new AddressSaveRequest(); // as Me_Shipping_Address_Edit_Activity fills it
        b.setAccountId("1001");
        b.setName("王五");
        b.setMobile("13700137000");
        b.setAddress("北京市东城区东单北大街1号");
        b.setDetailedAddress("2号楼");
        b.setJCoordinate("116.41");
        b.setWCoordinate("39.91");
        // The save callback carries no row, so the address list is fetched next and the row named
        // 王五 picked out; findFirst().get() throws if no such row came back.
        boolean[] saved = {false};
        api.setAddressCallback(() -> saved[0] = true);
        api.addAddress(b);
        idleUntil(() -> saved[0]);
        ShippingAddressBean[] row = {null};
        api.setAddressListCallback(new OnShippingAddressListener() {
            public void onAddressesLoaded(List<ShippingAddressBean> rows) {
                row[0] = rows.stream().filter(x -> "王五".equals(x.getName())).findFirst().get();
            }

            public void onAddressDeleted() {
            }
        });
        api.getAddressList("1001");
        idleUntil(() -> row[0] != null);
        return row[0];
    }

    /**
     * Reads an order back as member 1001 sees it, waiting for the detail callback.
     */
    private Sumit_Affirm_Order_Bean serverOrder(String orderCode) {
        Sumit_Affirm_Order_Bean[] order = {null};
        api.setOrderDetailCallback(o -> order[0] = o);
        api.getOrderDetail(orderCode, 1001);
        idleUntil(() -> order[0] != null);
        return order[0];
    }

    /** The payment screen as submitting the cart order (default address, online payment) opens it. */
    private Submit_Affirm_Order_Activity payScreen() {
        // Submitting the cart order with its defaults finishes the confirmation screen; the
        // payment screen is opened from the intent it started.
        Submit_Order_Activity a = start(cartOrder());
        a.findViewById(R.id.submit_shopping_cart_account_button).performClick();
        idleUntil(a::isFinishing);
        return open(Submit_Affirm_Order_Activity.class, shadowOf(a).getNextStartedActivity());
    }

    private static Submit_Order_Activity start(OrderBean order) {
        return open(Submit_Order_Activity.class, new Intent().putExtra("orderbean", order));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A slow drag of dy pixels, released where it stopped. */
    private static void drag(View v, int dy) {
        // All three events share one down time, with the move and the up 1 and 2 seconds after it;
        // starting at y 200, a dy of -72 moves to and releases at y 128.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 * i, actions[i], 10, i == 0 ? 200 : 200 + dy, 0));
        }
    }
}
