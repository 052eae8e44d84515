/*
 * Handles the settings screen's date picker. A chosen date is shown at once and sent to the server
 * with the user id, local IP and device name, and BirthdaySaveCallback gets the outcome. Both a
 * pick and a cancel close the popup.
 */
package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.BirthdayBean;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.LogUtils;
import com.ixtalin.View.DatePickerCallback;

class BirthdaySelectListener implements DatePickerCallback {
    final Setting_Activity activity;

    BirthdaySelectListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String dateText) {
        this.activity.birthdayText.setText("生日  " + dateText);
        LogUtils.log("修改生日-===" + dateText);
        BirthdayBean birthdayBean = new BirthdayBean();
        birthdayBean.setUserId(BaseApplication.getUid());
        birthdayBean.setBirthday(dateText);
        birthdayBean.setIp(IpAddressUtils.getLocalIpAddress());
        birthdayBean.setDeviceId(DateUtils.getDeviceName(this.activity));
        // The callback is set before updateBirthday is called, and it carries dateText, so the
        // value stored on success is the date that was sent.
        this.activity.apiClient.setBirthdayCallback(new BirthdaySaveCallback(this, dateText));
        this.activity.apiClient.updateBirthday(birthdayBean);
        this.activity.datePopup.dismiss();
    }

    @Override
    public void onCancel() {
        this.activity.datePopup.dismiss();
    }
}
