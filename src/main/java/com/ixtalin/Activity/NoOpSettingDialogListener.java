package com.ixtalin.Activity;

import android.content.DialogInterface;

class NoOpSettingDialogListener implements DialogInterface.OnClickListener {
    final Setting_Activity outer;

    NoOpSettingDialogListener(Setting_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
