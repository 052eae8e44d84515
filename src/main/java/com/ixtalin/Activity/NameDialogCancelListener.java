package com.ixtalin.Activity;

import android.content.DialogInterface;

class NameDialogCancelListener implements DialogInterface.OnClickListener {
    final Setting_Activity outer;

    NameDialogCancelListener(Setting_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
