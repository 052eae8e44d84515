/*
 * Shows ApiClient's loading popup when a message's what is 1 and hides it when it is 0, creating
 * the popup from client.appContext on first use and keeping it on the client for reuse. The
 * no-argument Handler constructor ties it to the Looper of the thread that builds it, and messages
 * are handled there.
 */
package com.ixtalin.Http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ixtalin.View.BottomPopupWindow;

@SuppressLint("HandlerLeak")
class ProgressDialogHandler extends Handler {
    final ApiClient client;

    ProgressDialogHandler(ApiClient client) {
        super();
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 显示加载框
                if (client.loadingDialog != null) {
                    client.loadingDialog.showPopup();
                } else {
                    client.loadingDialog = new BottomPopupWindow(client.appContext);
                    client.loadingDialog.showPopup();
                }
                break;
            case 0:// 关闭加载框
                // The popup is only dismissed, not cleared, so the next what of 1 shows the same
                // instance again.
                if (client.loadingDialog != null) {
                    client.loadingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
