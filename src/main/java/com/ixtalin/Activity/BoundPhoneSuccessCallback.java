package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCompleteListener;

class BoundPhoneSuccessCallback implements OnCompleteListener {
    final Setting_Bound_Phone_Activity activity;
    private final String mobile;

    BoundPhoneSuccessCallback(Setting_Bound_Phone_Activity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onComplete() {
        // Setting the count to 1 makes the next tick end the countdown and re-enable the button.
        this.activity.countdownSeconds = 1;
        // The saved mobile is the number the request bound, trimmed when it was sent.
        BaseApplication.getPrefsEditor().putString("Mobile", this.mobile);
        BaseApplication.getPrefsEditor().commit();
    }
}
