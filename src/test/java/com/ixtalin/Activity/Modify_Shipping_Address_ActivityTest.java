/*
 * Tests for the screen that picks a delivery place. setUp logs in and sets a located position
 * before each test. start builds the activity with an "Action" extra, and open also waits until
 * the saved-address list and the three search tabs have their data. list maps a tab index to its
 * fragment and list view. drag fakes a horizontal finger drag on the map, which starts a new
 * search around the map's new centre. The tests check the lists after a drag, the result (code 100
 * plus address, detailed address, lat and lng extras) for a picked place, search by name through
 * the drop-down, and closing.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Modify_Shipping_Address_ActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
        TestSupport.logIn();
        Places.locate();
    }

    private static Modify_Shipping_Address_Activity start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Modify_Shipping_Address_Activity.class).putExtra("Action", action);
        return Robolectric.buildActivity(Modify_Shipping_Address_Activity.class, intent).setup().get();
    }

    private static Modify_Shipping_Address_Activity open(String action) {
        Modify_Shipping_Address_Activity a = start(action);
        // More than one entry is needed because entry 0 is the current place and entry 1 the saved
        // address. The search tabs load separately, so each of their adapters is awaited too.
        TestSupport.idleUntil(() -> a.currentAddressFragment.addressList != null && a.currentAddressFragment.addressList.size() > 1
                && list(a, 1).getAdapter() != null && list(a, 2).getAdapter() != null && list(a, 3).getAdapter() != null);
        return a;
    }

    /** The list of tab i: 历史位置, 酒店, 小区, 写字楼. */
    private static ListView list(Modify_Shipping_Address_Activity a, int tab) {
        // The two arrays are parallel: index i of ids is the list view inside tabs[i].
        int[] ids = {R.id.address_list, R.id.hotel_search_nearby_listview, R.id.search_listview, R.id.nearby_search_listview};
        android.support.v4.app.Fragment[] tabs = {a.currentAddressFragment, a.hotelSearchFragment, a.communitySearchFragment, a.officeBuildingSearchFragment};
        // getView() stays null until the fragment's view is created, so this works only after the
        // activity is set up.
        return tabs[tab].getView().findViewById(ids[tab]);
    }

    private static String name(ListView list, int row) {
        return ((TextView) Places.row(list, row).findViewById(R.id.text_name)).getText().toString();
    }

    private static void drag(View v, float dx) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Only x changes. With dx = 1000 the four events are at x = 10, 510, 1010, 1010
            // (min(i, 2) holds the up at the final point), all at y = 50, with times t to t+3.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 10 + dx * Math.min(i, 2) / 2, 50, 0));
        }
    }

    /** J122, J124, J125: the four place lists around the phone, searched again where the map is moved. */
    @Test
    public void placeListsFollowTheMap() {
        Modify_Shipping_Address_Activity a = open("新增地址");
        // Row 0 is the current place, marked by label_current. The saved address in row 1 hides
        // that label.
        assertEquals(View.VISIBLE, Places.row(list(a, 0), 0).findViewById(R.id.label_current).getVisibility());
        View saved = Places.row(list(a, 0), 1);
        assertEquals(View.GONE, saved.findViewById(R.id.label_current).getVisibility());
        assertTrue(Places.texts(saved).endsWith("|北京市东城区东长安街1号|东方广场A座1201|"));
        assertEquals("王府井假日酒店", name(list(a, 1), 0));
        assertEquals("南池子小区", name(list(a, 2), 0));
        assertEquals("长安商务大厦", name(list(a, 3), 0));

        // Moving the map 1000 px re-runs the searches, so the test waits until the hotel tab's
        // first name changes.
        drag(a.findViewById(R.id.modify_mapview), 1000);
        TestSupport.idleUntil(() -> name(list(a, 1), 0).equals("西单快捷酒店"));
        assertEquals("西单商务中心", name(list(a, 3), 0));
        // After the drag, entry 0 carries the static lastLongitude as text.
        assertEquals(String.valueOf(Modify_Shipping_Address_Activity.lastLongitude), a.currentAddressFragment.addressList.get(0).getLongitude());

        // "小区" is the tab at pager index 2.
        Places.withText(a.tabContainer, "小区").performClick();
        assertEquals(2, a.viewPager.getCurrentItem());
    }

    /** J122 with no located address: the place under the map goes before the saved address, which stays. */
    @Test
    public void mapPlaceGoesBeforeTheSavedAddress() {
        // locatedAddress is static, so it is saved and put back at the line below the wait, before
        // the assertions.
        String city = BaseApplication.locatedAddress;
        BaseApplication.locatedAddress = null;
        Modify_Shipping_Address_Activity a = start("新增地址");
        TestSupport.idleUntil(() -> list(a, 0).getAdapter() != null);
        drag(a.findViewById(R.id.modify_mapview), 1000);
        // "当前" names the place under the map, which is inserted ahead of the saved address.
        TestSupport.idleUntil(() -> "当前".equals(a.currentAddressFragment.addressList.get(0).getName()));
        BaseApplication.locatedAddress = city;
        assertEquals(2, a.currentAddressFragment.addressList.size());
        assertEquals("北京市东城区东长安街1号", a.currentAddressFragment.addressList.get(1).getAddress());
    }

    /** J122 for a guest: the current place is listed once, also when its page is shown again (as a pager re-attaches it). */
    @Test
    public void guestCurrentPlaceIsListedOnce() {
        // With "userid" gone from the preferences, the screen runs as a guest.
        BaseApplication.getPrefsEditor().remove("userid").commit();
        Modify_Shipping_Address_Activity a = start("首页定位更改地址");
        // Detaching and re-attaching rebuilds the fragment's view the way a pager does. The list
        // must still hold one entry afterwards, not two.
        a.getSupportFragmentManager().beginTransaction().detach(a.currentAddressFragment).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(a.currentAddressFragment).commitNow();
        assertEquals(1, a.currentAddressFragment.addressList.size());
        assertEquals("当前", a.currentAddressFragment.addressList.get(0).getName());
    }

    /** J126: a place picked from any of the four lists goes back to the form (result 100) and the screen closes. */
    @Test
    public void pickedPlaceIsHandedBack() {
        // The actions alternate with tab parity: tabs 0 and 2 use "新增地址", tabs 1 and 3 use
        // "提交订单更改地址".
        String[] actions = {"新增地址", "提交订单更改地址"};
        for (int tab = 0; tab < 4; tab++) {
            Modify_Shipping_Address_Activity a = open(actions[tab % 2]);
            ListView list = list(a, tab);
            // On tab 0, row 0 is the current place, so the saved address in row 1 is picked. The
            // other tabs pick their first result.
            int row = tab == 0 ? 1 : 0;
            list.performItemClick(Places.row(list, row), row, row);
            Intent back = shadowOf(a).getResultIntent();
            assertEquals(100, shadowOf(a).getResultCode());
            assertTrue(a.isFinishing());
            String shown = Places.texts(Places.row(list, row));
            // The two returned strings must appear side by side as whole fields of the row that
            // was clicked.
            assertTrue(shown, shown.contains("|" + back.getStringExtra("address") + "|" + back.getStringExtra("DetailedAddress") + "|"));
            // A loose range check: both picks lie around Beijing, so lat > 39 and lng > 116.
            assertTrue(Double.parseDouble(back.getStringExtra("lat")) > 39 && Double.parseDouble(back.getStringExtra("lng")) > 116);
        }
        // a saved address whose coordinates are the text "null" (edited without a map pick) is not picked
        TestSupport.api("Personal/AddPersonalAddress", "{\"AccountID\":1001,\"Name\":\"李四\",\"Mobile\":\"13700137000\","
                + "\"Address\":\"北京饭店\",\"DetailedAddress\":\"1楼\",\"JCoordinate\":\"null\",\"WCoordinate\":\"null\"}");
        // A third entry appears: current place, first saved address, then the address just added
        // with "null" coordinates.
        Modify_Shipping_Address_Activity a = open("新增地址");
        TestSupport.idleUntil(() -> a.currentAddressFragment.addressList.size() == 3);
        // Row 2 is the address with "null" coordinates. Clicking it leaves the screen open with no
        // result.
        list(a, 0).performItemClick(Places.row(list(a, 0), 2), 2, 2);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
    }

    /** J123 with its rules (nothing found; no located city), J126 from the drop-down, J127 closing. */
    @Test
    public void placeSearchedByNameIsHandedBack() {
        Modify_Shipping_Address_Activity a = open("新增地址");
        a.addressInput.setText("无此地名");
        // A name with no match ends in the "未找到结果" toast.
        TestSupport.idleUntil(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        a.addressInput.setText("王府井");
        // The suggestions adapter is set only after results arrive.
        TestSupport.idleUntil(() -> a.addressInput.getAdapter() != null);
        // a tap on the drop-down's first row, handed on as the drop-down does
        a.addressInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(100, shadowOf(a).getResultCode());
        // The handed-back address is the name of poiList entry 0.
        assertEquals(a.poiList.get(0).name, shadowOf(a).getResultIntent().getStringExtra("address"));
        assertTrue(a.poiList.get(0).name.startsWith("王府井"));

        Modify_Shipping_Address_Activity b = open("新增地址");
        // With no located city, typing shows no toast. The toast count is compared before and
        // after the main looper idles.
        BaseApplication.locatedCity = null;
        int toasts = ShadowToast.shownToastCount();
        b.addressInput.setText("无此地名");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // This button closes the screen with RESULT_CANCELED and no result intent.
        b.findViewById(R.id.btn_clock_map).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertNull(shadowOf(b).getResultIntent());
    }
}
