/*
 * Tests for the order details screen. Orders are made through OrdersTabTest.order, and their state
 * is changed with ShopServer. open then builds the activity with the order code under "ordercade"
 * and waits until the screen shows that code. The tests check the order fields and product lines,
 * when the pay button is visible (pay type, paid, cancelled), the intents for paying and for a
 * product, the status timeline with the tab colours, and the back button.
 */
package com.ixtalin.Activity;

import static com.ixtalin.Activity.OrdersTabTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** Order_Detais_Acitivity: the order, paying it, its products, its status timeline, tabs and back (J69-J73). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    /**
     * Holds the activity from the latest open. text(int) and payButton read from it, so open must
     * run first. A later open replaces it.
     */
    private Order_Detais_Acitivity details;

    @Before
    public void setUp() {
        TestSupport.freshStart();
        TestSupport.logIn();
    }

    /** Opens the details of code as the order lists do, and waits for them to show. */
    private void open(String code) {
        Intent intent = new Intent().putExtra("ordercade", code);
        details = Robolectric.buildActivity(Order_Detais_Acitivity.class, intent).setup().get();
        // The order loads asynchronously. order_code shows the code only once loading has
        // finished.
        TestSupport.idleUntil(() -> code.equals(text(R.id.order_code)));
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private int payButton() {
        return details.findViewById(R.id.pay_button).getVisibility();
    }

    @Test
    public void showsTheOrderPaysItAndOpensItsProducts() throws Exception {
        // Pay type 1 shows as "在线支付" and 2 as "货到付款".
        String code = order(1, "10001", "10002");
        open(code);
        assertEquals("0.00", text(R.id.preferential_amount));
        // 1237.00 for one each of 10001 and 10002. The 10002 line shows 238.00, so 10001 costs
        // 1237 − 238 = 999.
        assertEquals("1237.00", text(R.id.real_total_amount));
        // The expected format is "MM月dd日  HH:mm", with two spaces.
        assertTrue(text(R.id.inorder_date).matches("\\d\\d月\\d\\d日  \\d\\d:\\d\\d"));
        assertEquals("在线支付", text(R.id.pay_type));
        assertEquals("待付款", text(R.id.pay_status));
        assertEquals("张三", text(R.id.link_man));
        assertEquals("13800138000", text(R.id.mobile));
        assertEquals("北京市东城区东长安街1号 东方广场A座1201", text(R.id.address));
        assertEquals("放门卫", text(R.id.note));
        assertEquals("王府井店", text(R.id.shop_name));
        ListView products = (ListView) details.findViewById(R.id.product_list);
        assertEquals(2, products.getAdapter().getCount());
        View line = products.getAdapter().getView(1, null, products);
        assertEquals("泸州老窖特曲 x1 238.00", text(line, R.id.order_product_name) + " "
                + text(line, R.id.text_quantity) + " " + text(line, R.id.text_amount));

        assertEquals(View.VISIBLE, payButton());
        assertEquals("立即支付", text(R.id.pay_button));
        details.findViewById(R.id.pay_button).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(Submit_Affirm_Order_Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(code, pay.getStringExtra("orderid"));
        // The price is handed on without decimals: "1237", not "1237.00".
        assertEquals("1237", pay.getStringExtra("price"));

        products.performItemClick(line, 1, 1);
        Intent product = shadowOf(details).getNextStartedActivity();
        assertEquals(Product_Details_Activity.class.getName(), product.getComponent().getClassName());
        assertEquals("10002", product.getStringExtra("ProductCode"));
    }

    @Test
    public void payNowOnlyForAnUnpaidOnlineOrderNotCancelled() throws Exception {
        // Three cases hide the button: paid online, cash on delivery, and cancelled while still
        // showing "待付款".
        String paid = order(1, "10001");
        ShopServer.markPaid(paid);
        open(paid);
        assertEquals(View.GONE, payButton());
        open(order(2, "10002"));
        assertEquals("货到付款", text(R.id.pay_type));
        assertEquals(View.GONE, payButton());
        String cancelled = order(1, "10004");
        OrdersTabTest.api("CancelOrder", "{AccountID:1001,OrderCode:'" + cancelled + "'}");
        open(cancelled);
        assertEquals("待付款", text(R.id.pay_status));
        assertEquals(View.GONE, payButton());
    }

    @Test
    public void statusTabShowsTheTimelineAndTabsSwitchAndBackCloses() throws Exception {
        String code = order(1, "10001");
        ShopServer.markPaid(code);
        ShopServer.setOrderStatus(code, 50);
        open(code);
        // This blue marks the selected tab's text. The unselected tab is black, and its indicator
        // turns white.
        int blue = Color.rgb(0, 170, 238);

        details.findViewById(R.id.btn_secondtab).performClick();
        // The pager switches asynchronously, so the test waits for the page index.
        TestSupport.idleUntil(() -> details.viewPager.getCurrentItem() == 1);
        assertEquals(blue, ((TextView) details.findViewById(R.id.btn_secondtab)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) details.findViewById(R.id.firsttab_indicator).getBackground()).getColor());
        ListView steps = (ListView) details.findViewById(R.id.order_status_list_view);
        // The timeline has three steps, and the last is the delivering step.
        assertEquals(3, steps.getAdapter().getCount());
        View last = steps.getAdapter().getView(2, null, steps);
        assertEquals("订单配送中", text(last, R.id.tv_order_status_txt_1));
        assertEquals("配送员正在送货", text(last, R.id.tv_order_status_txt_2));
        // Step times use the format yyyy-MM-dd HH:mm.
        assertTrue(text(last, R.id.tv_order_status_text_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        details.findViewById(R.id.btn_firsttab).performClick();
        TestSupport.idleUntil(() -> details.viewPager.getCurrentItem() == 0);
        assertEquals(blue, ((TextView) details.findViewById(R.id.btn_firsttab)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) details.findViewById(R.id.btn_secondtab)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) details.findViewById(R.id.secondtab_indicator).getBackground()).getColor());

        details.findViewById(R.id.back_btn).performClick();
        assertTrue(details.isFinishing());
    }
}
