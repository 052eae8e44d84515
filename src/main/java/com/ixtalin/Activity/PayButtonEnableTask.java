package com.ixtalin.Activity;

class PayButtonEnableTask implements Runnable {
    final Submit_Affirm_Order_Activity outer;

    PayButtonEnableTask(Submit_Affirm_Order_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        // The null check covers a callback that runs after the views are released.
        if (this.outer.payButton != null) {
            this.outer.payButton.setClickable(true);
        }
    }
}
