/*
 * Watches the phone field to show or hide its clear button and to check the number's format.
 */
package com.ixtalin.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixtalin.Utils.PhoneUtils;
import com.ixtalin.Utils.ToastUtils;

class LoginPhoneWatcher implements TextWatcher {
	final Login_Activity activity;

	LoginPhoneWatcher(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear button is visible only while the field has text.
		if (s.length() > 0) {
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		} else if (s.length() == 0) {
			activity.clearPhoneButton.setVisibility(View.GONE);
		}
		// Only at exactly 11 characters is the trimmed text checked with
		// PhoneUtils.isMobileNumber, and a toast warns when it fails. Shorter or longer input is
		// not checked.
		if (s.length() == 11) {
			if (!PhoneUtils.isMobileNumber(activity.phoneEdit.getText().toString().trim()))
				ToastUtils.showToast(activity, "手机号格式不正确!");
		}
	}
}
