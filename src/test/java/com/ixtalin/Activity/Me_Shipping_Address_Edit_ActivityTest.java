/*
 * Robolectric tests of the address editor: adding an address whose place comes from the map-search
 * screen, editing a saved address in choosing mode so the result goes back to the order, and the
 * form's required-field checks. setUp logs in because saving goes to the server, and tearDown
 * resets the static choosing and edit flags that the list and editor share. Results between
 * screens are passed by hand with receiveResult, since Robolectric does not deliver them itself.
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Me_Shipping_Address_Edit_ActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
        TestSupport.logIn();
    }

    @After
    public void tearDown() {
        BaseApplication.isChoosingAddress = false;
        Me_Shipping_Address_Activity.editMode = false;
    }

    private static void type(Me_Shipping_Address_Edit_Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** J118-J120: a new address, 女士, its place picked on the map screen, saved on the server. */
    @Test
    public void newAddressWithAPlacePickedOnTheMapIsSaved() throws Exception {
        Places.locate();
        Me_Shipping_Address_Edit_Activity a = Robolectric.buildActivity(Me_Shipping_Address_Edit_Activity.class).setup().get();
        type(a, R.id.edit_name, "王五");
        type(a, R.id.edit_preson, "13700137000");
        // Choosing 女士 is saved as Sex 2 with SexName 女, as the saved JSON below shows.
        a.findViewById(R.id.radioFemale).performClick();
        a.findViewById(R.id.edit_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals("新增地址", pick.intent.getStringExtra("Action"));

        Modify_Shipping_Address_Activity map = Robolectric.buildActivity(Modify_Shipping_Address_Activity.class, pick.intent).setup().get();
        ListView hotels = map.hotelSearchFragment.getView().findViewById(R.id.hotel_search_nearby_listview);
        TestSupport.idleUntil(() -> hotels.getAdapter() != null);
        // Tapping the first nearby hotel finishes the map screen with a result, which is handed
        // back to the editor by hand; the place name fills edit_address.
        hotels.performItemClick(Places.row(hotels, 0), 0, 0);
        shadowOf(a).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("王府井假日酒店", ((TextView) a.findViewById(R.id.edit_address)).getText().toString());

        a.findViewById(R.id.btn_add_address).performClick();
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        String saved = TestSupport.api("Personal/GetListAddress", "{\"AccountID\":1001}");
        // The place's name becomes Address and its street becomes DetailedAddress.
        assertTrue(saved, saved.contains("\"Name\":\"王五\",\"Mobile\":\"13700137000\",\"Sex\":\"2\",\"SexName\":\"女\","
                + "\"Address\":\"王府井假日酒店\",\"DetailedAddress\":\"东城区王府井大街57号\""));
    }

    /** J116 then J120 in picking mode: a saved address opened from the list, changed, saved, returned to the order. */
    @Test
    public void editedAddressIsSavedAndReturnedToTheOrder() throws Exception {
        Me_Shipping_Address_Activity list = Robolectric.buildActivity(Me_Shipping_Address_Activity.class).setup().get();
        TestSupport.idleUntil(() -> list.addresses.size() > 0);
        ListView rows = list.findViewById(R.id.lv_address);
        rows.performItemClick(Places.row(rows, 1), 1, 1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        // isChoosingAddress is set only after the list has produced the edit intent, so the list
        // opens the editor as usual, while the editor, on saving, returns the address with result
        // code 200.
        BaseApplication.isChoosingAddress = true;
        Me_Shipping_Address_Edit_Activity a = Robolectric.buildActivity(Me_Shipping_Address_Edit_Activity.class, edit).setup().get();
        assertEquals("13800138000", ((TextView) a.findViewById(R.id.edit_preson)).getText().toString());
        type(a, R.id.edit_preson, "13600136000");
        a.findViewById(R.id.btn_add_address).performClick();
        TestSupport.idleUntil(a::isFinishing);
        assertEquals(200, shadowOf(a).getResultCode());
        ShippingAddressBean back = (ShippingAddressBean) shadowOf(a).getResultIntent().getSerializableExtra("address");
        // The returned address joins the stored address and its detail into one string.
        assertEquals("北京市东城区东长安街1号东方广场A座1201", back.getAddress());
        assertEquals("13600136000", back.getMobile());
        String saved = TestSupport.api("Personal/GetListAddress", "{\"AccountID\":1001}");
        // the place was not picked again, so it keeps its coordinates
        assertTrue(saved, saved.contains("\"Mobile\":\"13600136000\"") && saved.contains("\"JCoordinate\":\"116.410886\",\"WCoordinate\":\"39.909187\""));
    }

    /** J118's checks, in the form's order; nothing reaches the server until all pass. J121: back closes. */
    @Test
    public void formRefusesEmptyFields() throws Exception {
        Me_Shipping_Address_Edit_Activity a = Robolectric.buildActivity(Me_Shipping_Address_Edit_Activity.class).setup().get();
        int[] fields = {R.id.edit_name, R.id.edit_preson, R.id.edit_address};
        String[] values = {"王五", "13700137000", "北京饭店"};
        String[] refusals = {"名字不能为空!", "手机号不能为空!", "地址不能为空!", "详细地址不能为空!"};
        // Each click meets one field fewer empty: the toast names the first empty field in form
        // order, and once the three typed fields are filled, the detailed address, never filled
        // here, gives the fourth refusal.
        for (int i = 0; i < refusals.length; i++) {
            a.findViewById(R.id.btn_add_address).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) type(a, fields[i], values[i]);
        }
        TestSupport.drainRequests();
        // split on AddressID gives one more piece than there are matches, so minus one counts the
        // addresses: still only the account's existing one.
        assertEquals(1, TestSupport.api("Personal/GetListAddress", "{\"AccountID\":1001}").split("AddressID").length - 1);
        a.findViewById(R.id.back_arrow).performClick();
        assertTrue(a.isFinishing());
    }
}
