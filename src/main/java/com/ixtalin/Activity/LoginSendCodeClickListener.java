/*
 * Sends the trimmed phone number to the activity's sendVerifyCode when the send-code button is
 * clicked.
 */
package com.ixtalin.Activity;

import android.view.View;

class LoginSendCodeClickListener implements View.OnClickListener {
	final Login_Activity activity;

	LoginSendCodeClickListener(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendVerifyCode(activity.phoneEdit.getText().toString().trim());
	}
}
