/*
 * Confirm-button handler for the update dialog. It stores the download address in
 * BaseApplication.downloadUrl, starts UpdataApk_Service and shows a toast that the download runs
 * in the background.
 */
package com.ixtalin.Base;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.Utils.UpdataApk_Service;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String last_download_url;
    UpdateConfirmListener(MainActivity activity,String last_download_url) {
        this.activity = activity;
        this.last_download_url = last_download_url;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The address goes into the shared static before the service starts, since the intent
        // carries no extras.
        BaseApplication.downloadUrl = last_download_url;
        activity.startService(new Intent(activity,UpdataApk_Service.class));
        ToastUtils.showLongToast(activity,"正在后台下载!");
    }
}
