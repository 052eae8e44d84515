/*
 * Robolectric tests for the store list screen and the store map screen. The list fills
 * asynchronously. Its call button and row click start intents, which the tests take from the
 * activity's shadow. The intent from the row click is then passed unchanged to a newly built map
 * activity, where the tests check the info window, the markers and the map centre, tap another
 * marker and dial it. The second test builds the map intent by hand with a store that has no
 * coordinates. Each test begins with TestSupport.freshStart().
 */
package com.ixtalin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.ixtalin.Bean.StoreLocation;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Me_Store_Location_ActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    /**
     * Takes the next started intent off the activity's shadow queue, checks that it is a dial
     * intent and returns its data URI as text, for example "tel:010-65125036". Each call consumes
     * one intent, so calls must follow the order in which the clicks happened.
     */
    private static String dialled(android.app.Activity a) {
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    /** J128-J130: the stores, a call from the list, a store on the map, another store's marker tapped and called. */
    @Test
    public void storesAreListedCalledAndShownOnTheMap() {
        Me_Store_Location_Activity list = Robolectric.buildActivity(Me_Store_Location_Activity.class).setup().get();
        ListView stores = list.findViewById(R.id.store_list);
        // The adapter is set only after the stores load, so rows are read only once it is
        // non-null.
        TestSupport.idleUntil(() -> stores.getAdapter() != null);
        View first = Places.row(stores, 1);
        // Runs of separators are collapsed into one, so "a||b" becomes "a|b" and empty texts
        // between fields do not change the expected string.
        assertEquals("示例商店-王府井店|北京市东城区王府井大街255号|营业时间:8:00-22:00|", Places.texts(first).replaceAll("\\|+", "|"));
        first.findViewById(R.id.shop_call_button).performClick();
        assertEquals("tel:010-65125036", dialled(list));

        // The row at list position 1 opens with "postion" 0, so the store index sent is one less
        // than the list position.
        stores.performItemClick(first, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("postion", -1));
        // Uses the captured intent itself, so the map screen reads exactly the extras the list
        // sent.
        Me_Store_Loaction_Map_Activity map = Robolectric.buildActivity(Me_Store_Loaction_Map_Activity.class, open).setup().get();
        MapView mapView = map.findViewById(R.id.map_view);
        assertTrue(Places.texts(map.getWindow().getDecorView()).contains("|北京市东城区王府井大街255号|营业时间:8:00-22:00|电话:010-65125036|"));
        assertEquals("店铺：示例店 -王府井店|北京市东城区王府井大街255号|", infoWindow(mapView));
        assertEquals(4, mapView.getMap().getMarkers().size());
        // centred on the store picked, not on the last one of the list
        MapStatus at = mapView.getMap().getMapStatus();
        assertEquals(39.914023, at.target.latitude, 1e-6);
        assertEquals(116.411357, at.target.longitude, 1e-6);

        // a tap on 望京店's marker (39.996287, 116.481373), placed as the map places it
        double k = 256 * Math.pow(2, at.zoom) / 360;
        float x = (float) (mapView.getWidth() / 2.0 + (116.481373 - at.target.longitude) * k);
        // Screen y grows downward, so a marker north of the centre gets a smaller y. The latitude
        // offset is divided by cos(latitude) to follow the north–south stretch of the Mercator
        // projection near the centre.
        float y = (float) (mapView.getHeight() / 2.0 - (39.996287 - at.target.latitude) * k / Math.cos(Math.toRadians(at.target.latitude)));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, not a drag, so the map treats it
        // as a marker click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        assertEquals("店铺：示例店 -望京店|北京市朝阳区望京街9号|", infoWindow(mapView));
        assertTrue(Places.texts(map.getWindow().getDecorView()).contains("|北京市朝阳区望京街9号|营业时间:9:00-21:00|电话:010-64701038|"));
        map.findViewById(R.id.call_Butt).performClick();
        assertEquals("tel:010-64701038", dialled(map));
    }

    /**
     * Reads the info window's private field "view" by reflection and flattens the texts it holds.
     */
    private static String infoWindow(MapView mapView) {
        return Places.texts(ReflectionHelpers.getField(mapView.getMap().getInfoWindow(), "view"));
    }

    /** J130's rule: a store without coordinates is not put on the map. */
    @Test
    public void storeWithoutCoordinatesIsNotMapped() {
        StoreLocation store = new StoreLocation();
        store.setName("无坐标店");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Me_Store_Loaction_Map_Activity.class)
                .putExtra("postion", 0).putExtra("locationList", new ArrayList<>(Collections.singletonList(store)));
        Me_Store_Loaction_Map_Activity map = Robolectric.buildActivity(Me_Store_Loaction_Map_Activity.class, open).setup().get();
        // Instead of a marker, a toast reports the missing coordinates.
        assertEquals("未获取到该店铺坐标!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((MapView) map.findViewById(R.id.map_view)).getMap().getMarkers().size());
    }
}
