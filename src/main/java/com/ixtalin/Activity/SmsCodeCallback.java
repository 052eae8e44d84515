/*
 * Starts the resend countdown on the phone-binding screen once a verification code has been sent.
 * The button shows the current seconds with "S" and is disabled, and SmsCodeCountdownTask takes
 * over after one second. The mobile-user result is ignored.
 */
package com.ixtalin.Activity;

import com.ixtalin.Bean.Mobile_UserInfo_Bean;
import com.ixtalin.Http.OnMobileUserListener;

class SmsCodeCallback implements OnMobileUserListener {
    final Setting_Bound_Phone_Activity activity;

    SmsCodeCallback(Setting_Bound_Phone_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMobileUserLoaded(boolean result, Mobile_UserInfo_Bean userBean) {
    }

    @Override
    public void onVerifyCodeSent() {
        this.activity.getCodeButton.setText(new StringBuilder(String.valueOf(this.activity.countdownSeconds)).append("S").toString());
        this.activity.getCodeButton.setClickable(false);
        this.activity.getCodeButton.postDelayed(new SmsCodeCountdownTask(this), 1000);
    }
}
