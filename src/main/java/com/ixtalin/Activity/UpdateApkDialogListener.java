package com.ixtalin.Activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.Utils.UpdataApk_Service;

class UpdateApkDialogListener implements DialogInterface.OnClickListener {
    final Setting_Activity outer;
    private final String downloadUrl;

    UpdateApkDialogListener(Setting_Activity activity, String url) {
        this.outer = activity;
        this.downloadUrl = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URL reaches the service through the static field, so it is set before startService.
        BaseApplication.downloadUrl = this.downloadUrl;
        this.outer.startService(new Intent(this.outer, UpdataApk_Service.class));
        // The download runs in the service, so this dialog can close at once.
        ToastUtils.showLongToast(this.outer, "正在后台下载!");
    }
}
