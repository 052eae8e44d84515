package com.ixtalin.Activity;

import com.ixtalin.Bean.Mobile_UserInfo_Bean;
import com.ixtalin.Http.OnMobileUserListener;

class SmsCodeCallback implements OnMobileUserListener {
    final Setting_Bound_Phone_Activity outer;

    SmsCodeCallback(Setting_Bound_Phone_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onMobileUserLoaded(boolean result, Mobile_UserInfo_Bean userBean) {
    }

    @Override
    public void onVerifyCodeSent() {
        // Shows the starting count, then hands off to the countdown task, whose first tick comes
        // one second later.
        this.outer.getCodeButton.setText(new StringBuilder(String.valueOf(this.outer.countdownSeconds)).append("S").toString());
        this.outer.getCodeButton.setClickable(false);
        this.outer.getCodeButton.postDelayed(new SmsCodeCountdownTask(this), 1000);
    }
}
