/*
 * Handles the replies on the way to a login code. If the phone number belongs to a member, a code
 * is requested; otherwise a no-member message is shown. The static returnToCaller records which
 * case happened.
 */
package com.ixtalin.Activity;

import com.ixtalin.R;
import com.ixtalin.Bean.Mobile_UserInfo_Bean;
import com.ixtalin.Http.OnMobileUserListener;
import com.ixtalin.Utils.ToastUtils;

class LoginCodeCallback implements OnMobileUserListener {
	final Login_Activity activity;

	LoginCodeCallback(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onMobileUserLoaded(boolean exists, Mobile_UserInfo_Bean info) {
		if (exists) {
			activity.apiClient.sendVerifyCode(0, activity.phoneEdit.getText().toString().trim(), "10");
			Login_Activity.returnToCaller = false;
		} else {
			ToastUtils.showToastRes(activity, R.string.no_member);
			// As a static field, returnToCaller keeps its value for later Login_Activity instances
			// as well.
			Login_Activity.returnToCaller = true;
		}
	}

	@Override
	public void onVerifyCodeSent() {
		// Locks the send-code button at once and starts the one-second countdown on it.
		activity.sendCodeButton.setClickable(false);
		activity.sendCodeButton.postDelayed(new LoginCountdownTask(this), 1000L);
	}
}
