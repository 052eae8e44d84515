/*
 * Opens a date picker at the bottom of the registration screen, seeded with the current time, and
 * wires its result to DatePickerResultListener.
 */
package com.ixtalin.Activity;

import android.view.Gravity;
import android.view.View;

import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.View.DatePickerPopup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class DatePickerClickListener implements View.OnClickListener {
    /**
     * Kept in a field so that DatePickerResultListener can dismiss it; each click replaces it with
     * a new popup.
     */
    DatePickerPopup datePopup;
    final Register_Activity activity;

    DatePickerClickListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(v);
        Date now = new Date();
        // The current time is formatted as a 14-digit yyyyMMddHHmmss string, the form handed to
        // the popup.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        this.datePopup = new DatePickerPopup(this.activity, format.format(now));
        this.datePopup.showAtLocation(this.activity.birthdayText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.datePopup.setCallback(new DatePickerResultListener(this));
    }
}
