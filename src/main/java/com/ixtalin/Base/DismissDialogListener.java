/*
 * Negative-button handler for the update dialog; the click does nothing, and the AlertDialog
 * closes itself after a button press.
 */
package com.ixtalin.Base;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
