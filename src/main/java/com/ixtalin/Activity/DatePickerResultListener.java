package com.ixtalin.Activity;

import com.ixtalin.View.DatePickerCallback;

class DatePickerResultListener implements DatePickerCallback {
    final DatePickerClickListener outer;

    DatePickerResultListener(DatePickerClickListener listener) {
        this.outer = listener;
    }

    @Override
    public void onDateSelected(String dateText) {
        this.outer.outer.birthdayText.setText(dateText);
        this.outer.datePopup.dismiss();
    }

    @Override
    public void onCancel() {
        // Cancel leaves the previously shown date unchanged.
        this.outer.datePopup.dismiss();
    }
}
