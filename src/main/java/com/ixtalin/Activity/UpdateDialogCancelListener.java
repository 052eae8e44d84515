package com.ixtalin.Activity;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnClickListener {
    final Setting_Activity outer;

    UpdateDialogCancelListener(Setting_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
