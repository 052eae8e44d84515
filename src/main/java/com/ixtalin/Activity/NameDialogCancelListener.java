/*
 * Cancel button listener for the settings name dialog. Its onClick is empty, so a press sends no
 * name change.
 */
package com.ixtalin.Activity;

import android.content.DialogInterface;

class NameDialogCancelListener implements DialogInterface.OnClickListener {
    final Setting_Activity activity;

    NameDialogCancelListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
