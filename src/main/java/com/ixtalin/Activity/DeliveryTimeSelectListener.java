package com.ixtalin.Activity;

import com.ixtalin.View.DateTimeSelectListener;

class DeliveryTimeSelectListener implements DateTimeSelectListener {
    final Submit_Order_Activity activity;

    DeliveryTimeSelectListener(Submit_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String time, String stamp) {
        // A null time means "as soon as possible": the text and preordainTime are cleared and the hint
        // is shown.
        if (time == null) {
            this.activity.deliveryTimeText.setText("");
            this.activity.deliveryTimeText.setHint("尽快送达");
            this.activity.preordainTime = null;
            this.activity.popup.dismiss();
            return;
        }
        this.activity.deliveryTimeText.setText(time);
        this.activity.preordainTime = stamp;
        // The popup is dismissed on every path.
        this.activity.popup.dismiss();
    }

    @Override
    public void onCancel() {
        this.activity.popup.dismiss();
    }
}
