package com.ixtalin.Activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final Setting_Activity outer;

    NoOpDialogListener(Setting_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
