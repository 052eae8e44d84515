/*
 * Handles the reply to a mobile-number check during registration. When confirmation is needed, it
 * opens a ConfirmPopup whose confirm ends registration through RegisterResultCallback. Otherwise
 * it asks the server to send a verification code to the stored mobile. Once the code is sent, the
 * get-code button shows the countdown and is disabled, and a ResendCountdownTask is posted to run
 * one second later.
 */
package com.ixtalin.Activity;

import com.ixtalin.Bean.Mobile_UserInfo_Bean;
import com.ixtalin.Http.OnMobileUserListener;
import com.ixtalin.View.ConfirmPopup;

class VerifyCodeCallback implements OnMobileUserListener {
	final Register_Activity activity;
	private final String mobile;

	VerifyCodeCallback(Register_Activity register_Activity, String mobile) {
		activity = register_Activity;
		this.mobile = mobile;
	}

	@Override
	public void onMobileUserLoaded(boolean needsConfirmation,
			Mobile_UserInfo_Bean user) {
		if (needsConfirmation) {
			// The popup gets the phone field's current text, trimmed, not the mobile passed to the
			// constructor.
			new ConfirmPopup(activity, activity.phoneInput
					.getText().toString().trim(), activity.getCodeButton)
							.setListener(new RegisterResultCallback(this));
		} else {
			activity.apiClient.sendVerifyCode(0, mobile,"20");
		}
	}

	@Override
	public void onVerifyCodeSent() {
		activity.getCodeButton.setText(activity.countdownSeconds + "S");
		activity.getCodeButton.setClickable(false);
		// The countdown task receives this callback, and through it reaches the activity and its
		// button.
		activity.getCodeButton.postDelayed(new ResendCountdownTask(this), 1000);
	}
}
