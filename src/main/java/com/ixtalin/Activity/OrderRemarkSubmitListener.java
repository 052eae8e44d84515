/*
 * Sends a remark for one order. Empty text is refused with a toast. Otherwise a new ApiClient
 * posts the trimmed note with the order code, user id, local IP and device name, and
 * RemarkSubmitCallback gets the reply.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.OrderNoteRequest;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ToastUtils;

class OrderRemarkSubmitListener implements View.OnClickListener {
    final Submit_Order_Remark_Activity activity;

    OrderRemarkSubmitListener(Submit_Order_Remark_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The length is checked on the trimmed text, the remark that is sent.
        if (this.activity.remarkEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showToast(this.activity, "请填写备注信息!");
            return;
        }
        // A fresh ApiClient is made on each click, so each submit carries its own note callback.
        ApiClient apiClient = new ApiClient(this.activity);
        OrderNoteRequest noteRequest = new OrderNoteRequest();
        noteRequest.setUserId(Integer.parseInt(BaseApplication.getUid()));
        noteRequest.setIpAddress(IpAddressUtils.getLocalIpAddress());
        noteRequest.setDeviceId(DateUtils.getDeviceName(this.activity));
        noteRequest.setNote(this.activity.remarkEdit.getText().toString().trim());
        noteRequest.setOrderCode(this.activity.orderCode);
        // The callback is registered before modifyOrderNote is called, and it also receives the
        // clicked view.
        apiClient.setNoteCallback(new RemarkSubmitCallback(this, v));
        apiClient.modifyOrderNote(noteRequest);
    }
}
