package com.ixtalin.Activity;

import com.ixtalin.View.DateTimeSelectListener;

class DeliveryTimeSelectListener implements DateTimeSelectListener {
    final Submit_Order_Activity outer;

    DeliveryTimeSelectListener(Submit_Order_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onConfirm(String text, String text2) {
        // A null time means "as soon as possible": the text and preordainTime are cleared and the hint
        // is shown.
        if (text == null) {
            this.outer.deliveryTimeText.setText("");
            this.outer.deliveryTimeText.setHint("尽快送达");
            this.outer.preordainTime = null;
            this.outer.popup.dismiss();
            return;
        }
        this.outer.deliveryTimeText.setText(text);
        this.outer.preordainTime = text2;
        // The popup is dismissed on every path.
        this.outer.popup.dismiss();
    }

    @Override
    public void onCancel() {
        this.outer.popup.dismiss();
    }
}
