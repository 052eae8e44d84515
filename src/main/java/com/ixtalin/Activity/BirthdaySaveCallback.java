/*
 * Receives the server's answer to a birthday change. On success it stores the picked date in the
 * shared preferences under "Birthday"; on failure it shows a retry toast on the settings screen.
 */
package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnBirthdayUpdateListener;
import com.ixtalin.Utils.ToastUtils;

class BirthdaySaveCallback implements OnBirthdayUpdateListener {
    private final String birthday;
    final BirthdaySelectListener listener;

    BirthdaySaveCallback(BirthdaySelectListener listener, String birthday) {
        this.listener = listener;
        this.birthday = birthday;
    }

    @Override
    public void onBirthdayUpdated(boolean result) {
        // The date is saved locally only after the server confirms it, so a failed request leaves
        // the stored birthday unchanged.
        if (result) {
            BaseApplication.getPrefsEditor().putString("Birthday", this.birthday);
            BaseApplication.getPrefsEditor().commit();
            return;
        }
        ToastUtils.showToast(this.listener.activity, "修改失败,请重试!");
    }
}
