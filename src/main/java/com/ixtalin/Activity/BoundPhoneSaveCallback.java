package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCompleteListener;

class BoundPhoneSaveCallback implements OnCompleteListener {
    final Setting_Bound_Phone_Activity activity;
    private final String mobile;

    BoundPhoneSaveCallback(Setting_Bound_Phone_Activity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onComplete() {
        // The number saved is the one the request bound, whatever the field holds by now.
        BaseApplication.getPrefsEditor().putString("Mobile", this.mobile);
        BaseApplication.getPrefsEditor().commit();
    }
}
