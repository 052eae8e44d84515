/*
 * Robolectric tests of the message list. A guest sees a login prompt, and a logged-in user's order
 * events, created through the test server's API, appear as rows that open their order and can be
 * deleted by swipe. The first test reaches the screen from the home tab and keeps the same
 * activity after logging in, so a pause and resume is what reloads it. The second test checks that
 * a resume after loading more does not list messages twice, and that the tabbed message screen
 * picks up a new order when it resumes.
 */
package com.ixtalin.Activity;

import static com.ixtalin.Activity.HomeTestSupport.*;
import static com.ixtalin.TestSupport.api;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class Home_Message_Inform_ActivityTest {

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    @Test
    public void aGuestIsAskedToLogInThenMessagesAreListedOpenTheirOrderAndAreDeleted() {
        MainActivity home = start();
        tap(home(), R.id.btn_home_total_cart_text);
        // Robolectric does not start activities on its own, so the intent the home screen fired is
        // replayed into a new controller.
        ActivityController<Home_Message_Inform_Activity> c =
                Robolectric.buildActivity(Home_Message_Inform_Activity.class, next(home, Home_Message_Inform_Activity.class)).setup();
        Home_Message_Inform_Activity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_hint).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lv_content).getVisibility());
        a.findViewById(R.id.bt_login).performClick();
        next(a, Login_Activity.class);

        // The login, cart and order calls go straight to the server, not through the UI; the open
        // screen only sees them after the pause and resume below.
        TestSupport.logIn();
        api("Order/AddCart", "{\"AccountID\":1001,\"ProductCode\":\"10001\",\"Quantity\":1}");
        // The regex keeps only the digits after OrderCode; if the response lacks that pattern,
        // replaceAll returns it unchanged and the later checks fail.
        String code = api("Order/CreateOrder", "{\"AccountID\":1001}").replaceAll(".*\"OrderCode\":\"(\\d+)\".*", "$1");
        api("Order/SubmitCart", "{\"AccountID\":1001,\"OrderCode\":\"" + code + "\",\"ChannelPayType\":2}");
        c.pause().resume();
        until(() -> a.messageAdapter != null);
        ListView list = a.findViewById(R.id.lv_content);
        View row = row(list, 0);
        assertEquals("订单已提交", text(row, R.id.message_title));
        assertTrue(text(row, R.id.message_summary).contains(code));
        assertTrue(text(row, R.id.message_time).matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        assertEquals(R.drawable.message_diabled_icon, shadowOf(HomeFragment.messageButton.getBackground()).getCreatedFromResId());
        // There is just one message, so loading more adds no rows and only shows the no-more
        // toast.
        a.onLoadMore();
        until(() -> "没有更多消息了!".equals(toast()));
        // Position 1 reaches the first message, the row bound as index 0, which puts one header
        // before it; the order code goes to the detail screen in the ordercade extra.
        list.performItemClick(null, 1, 0);
        assertEquals(code, next(a, Order_Detais_Acitivity.class).getStringExtra("ordercade"));
        swipeMenu(row, "删除");
        until(() -> "删除消息成功!".equals(toast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_data).getVisibility());
        // The deletion is checked on the server as well, not only in the list.
        assertTrue(api("Message/GetPagerMessage", "{\"AccountID\":1001}").contains("\"ItemList\":[]"));
        a.findViewById(R.id.ibt_center).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void comingBackListsEachMessageOnceAndTheNewOnes() throws Exception {
        TestSupport.logIn();
        for (int i = 0; i < 3; i++) { // four messages each: submitted, confirmed, delivering, done
            String code = OrdersTabTest.order(2, "10001");
            for (int status : new int[] {40, 50, 100}) ShopServer.setOrderStatus(code, status);
        }
        ActivityController<Home_Message_Inform_Activity> c = Robolectric.buildActivity(Home_Message_Inform_Activity.class).setup();
        Home_Message_Inform_Activity a = c.get();
        until(() -> a.messageAdapter != null);
        // Load more brings the list to all 12 messages; after the resume and once the pending
        // requests are drained, exactly 10 remain, so the reload replaces the list instead of
        // appending the same messages again.
        a.onLoadMore();
        until(() -> a.messages.size() == 12);
        c.pause().resume();
        TestSupport.drainRequests();
        assertEquals(10, a.messages.size());

        // The tabbed message screen is checked separately: an order placed after its setup must be
        // in the first logistics row once it resumes.
        ActivityController<Home_Message_Activity> tabs = Robolectric.buildActivity(Home_Message_Activity.class).setup();
        ListView logistics = tabs.get().findViewById(R.id.message_information_list);
        until(() -> logistics.getAdapter() != null);
        String code = OrdersTabTest.order(2, "10002");
        tabs.pause().resume();
        until(() -> text(row(logistics, 0), R.id.message_summary).contains(code));
    }
}
