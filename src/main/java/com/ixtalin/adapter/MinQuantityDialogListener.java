/*
 * Button handler for the minimum-quantity dialog that does nothing, so clicking only closes the
 * dialog.
 */
package com.ixtalin.adapter;

import android.content.DialogInterface;

class MinQuantityDialogListener implements DialogInterface.OnClickListener {
    final CartAdapter host;

    MinQuantityDialogListener(CartAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
