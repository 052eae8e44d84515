/*
 * Requests a verification code for the typed phone number only when PhoneUtils accepts its trimmed
 * form; otherwise it shows a format-error toast.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.Utils.PhoneUtils;
import com.ixtalin.Utils.ToastUtils;

class SendSmsClickListener implements View.OnClickListener {
    final Register_Activity activity;

    SendSmsClickListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PhoneUtils.isMobileNumber(this.activity.phoneInput.getText().toString().trim())) {
            KeyboardUtils.hideKeyboard(v);
            // The trimmed text is passed, so leading or trailing spaces never reach the request.
            this.activity.requestVerifyCode(this.activity.phoneInput.getText().toString().trim());
            return;
        }
        ToastUtils.showToast(this.activity, "手机号格式不正确!");
    }
}
