/*
 * Writes the picked date into the registration screen's birthday field and closes the popup held
 * by the DatePickerClickListener that opened it; a cancel only closes it.
 */
package com.ixtalin.Activity;

import com.ixtalin.View.DatePickerCallback;

class DatePickerResultListener implements DatePickerCallback {
    final DatePickerClickListener listener;

    DatePickerResultListener(DatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSelected(String dateText) {
        this.listener.activity.birthdayText.setText(dateText);
        this.listener.datePopup.dismiss();
    }

    @Override
    public void onCancel() {
        this.listener.datePopup.dismiss();
    }
}
