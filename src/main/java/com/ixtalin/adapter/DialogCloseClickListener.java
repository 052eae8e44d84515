/*
 * Dialog button listener tied to a ProductListAdapter whose onClick is empty, so a press has no
 * effect beyond the dialog's own default handling.
 */
package com.ixtalin.adapter;

import android.content.DialogInterface;

class DialogCloseClickListener implements DialogInterface.OnClickListener{
    final ProductListAdapter parent;

    DialogCloseClickListener(ProductListAdapter adapter) {
        this.parent = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
