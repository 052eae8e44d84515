/*
 * Dialog button handler for OrderListAdapter that does nothing, so clicking only closes the
 * dialog.
 */
package com.ixtalin.adapter;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final OrderListAdapter host;

    NoOpDialogClickListener(OrderListAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
