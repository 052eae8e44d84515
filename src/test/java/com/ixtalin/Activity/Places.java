package com.ixtalin.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.TestSupport;
import com.ixtalin.Utils.LocationService;
import com.ixtalin.location.LocationReceiver;

import org.robolectric.RuntimeEnvironment;

/** What the place, address, favourite and store tests share: the server's answers, row texts, the located phone. */
final class Places {
    private Places() {
    }

    /** The texts of a view and its children, each followed by "|". */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The view showing exactly this text, or null. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row the list shows at this position (header rows included), as its adapter builds it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Locates the phone as the app's start does (LocationService with a LocationReceiver). */
    static void locate() {
        BaseApplication.locatedCity = null;
        LocationReceiver receiver = new LocationReceiver();
        receiver.setListener((address, province, cityCode, district) -> { });
        new LocationService(RuntimeEnvironment.getApplication(), receiver);
        LocationService.start();
        TestSupport.idleUntil(() -> BaseApplication.locatedCity != null);
    }
}
