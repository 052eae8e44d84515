/*
 * Starts the APK update download when the dialog is confirmed. The URL given at construction is
 * put in BaseApplication.downloadUrl, UpdataApk_Service is started, and a long toast says the
 * download runs in the background.
 */
package com.ixtalin.Activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.Utils.UpdataApk_Service;

class UpdateApkDialogListener implements DialogInterface.OnClickListener {
    final Setting_Activity activity;
    private final String downloadUrl;

    UpdateApkDialogListener(Setting_Activity activity, String url) {
        this.activity = activity;
        this.downloadUrl = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URL is passed through a static field rather than the Intent, and it is set before
        // startService.
        BaseApplication.downloadUrl = this.downloadUrl;
        this.activity.startService(new Intent(this.activity, UpdataApk_Service.class));
        ToastUtils.showLongToast(this.activity, "正在后台下载!");
    }
}
