/*
 * Closes the order confirmation screen when its dialog button is pressed; the which argument is
 * not checked.
 */
package com.ixtalin.Activity;

import android.content.DialogInterface;

class PayCancelDialogListener implements DialogInterface.OnClickListener {
    final Submit_Affirm_Order_Activity activity;

    PayCancelDialogListener(Submit_Affirm_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
