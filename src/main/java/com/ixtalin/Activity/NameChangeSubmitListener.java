/*
 * Sends the name typed in the settings dialog to the server through the activity's apiClient,
 * along with the user id, local IP and device name; a blank entry shows a toast instead.
 */
package com.ixtalin.Activity;

import android.content.DialogInterface;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.UpdateNameRequest;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ToastUtils;

class NameChangeSubmitListener implements DialogInterface.OnClickListener {
    final Setting_Activity activity;

    NameChangeSubmitListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Text made only of spaces counts as empty, because both this check and the name that is
        // sent use the trimmed text.
        if (this.activity.nameEdit.getText().toString().trim().equals("")) {
            ToastUtils.showToast(this.activity, "内容不能为空");
            return;
        }
        UpdateNameRequest bean = new UpdateNameRequest();
        // parseInt throws NumberFormatException if the stored uid is not a decimal integer.
        bean.setUserId(Integer.parseInt(BaseApplication.getUid()));
        bean.setIp(IpAddressUtils.getLocalIpAddress());
        bean.setDeviceId(DateUtils.getDeviceName(this.activity));
        bean.setName(this.activity.nameEdit.getText().toString().trim());
        this.activity.apiClient.updateName(bean);
    }
}
