/*
 * Watches the registration phone field. It shows the clear button while the field has text and
 * hides it when empty, and it warns with a toast once the length reaches 11 if PhoneUtils rejects
 * the number.
 */
package com.ixtalin.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixtalin.Utils.PhoneUtils;
import com.ixtalin.Utils.ToastUtils;

class PhoneNumberWatcher implements TextWatcher {
    final Register_Activity activity;

    PhoneNumberWatcher(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the field has text.
        if (s.length() > 0) {
            this.activity.clearPhoneButton.setVisibility(View.VISIBLE);
        } else if (s.length() == 0) {
            this.activity.clearPhoneButton.setVisibility(View.GONE);
        }
        // The format is checked only at exactly 11 characters of raw text; a shorter or longer
        // entry gets no toast here. The check itself uses the trimmed field text.
        if (s.length() == 11 && !PhoneUtils.isMobileNumber(this.activity.phoneInput.getText().toString().trim())) {
            ToastUtils.showToast(this.activity, "手机号格式不正确!");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
