/*
 * Gives a dialog button an empty handler, so pressing it does nothing beyond the dialog dismissing
 * itself.
 */
package com.ixtalin.Activity;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnClickListener {
    final Setting_Activity activity;

    UpdateDialogCancelListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
