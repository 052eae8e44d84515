/*
 * Makes the pay button clickable again when run, and skips that step if the button is null.
 */
package com.ixtalin.Activity;

class PayButtonEnableTask implements Runnable {
    final Submit_Affirm_Order_Activity activity;

    PayButtonEnableTask(Submit_Affirm_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.payButton != null) {
            this.activity.payButton.setClickable(true);
        }
    }
}
