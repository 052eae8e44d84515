package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCompleteListener;

class BoundPhoneSuccessCallback implements OnCompleteListener {
    final Setting_Bound_Phone_Activity outer;

    BoundPhoneSuccessCallback(Setting_Bound_Phone_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onComplete() {
        // Setting the count to 1 makes the next tick end the countdown and re-enable the button.
        this.outer.countdownSeconds = 1;
        // The saved mobile is the field's text at completion time, trimmed.
        BaseApplication.getPrefsEditor().putString("Mobile", this.outer.phoneInput.getText().toString().trim());
        BaseApplication.getPrefsEditor().commit();
    }
}
