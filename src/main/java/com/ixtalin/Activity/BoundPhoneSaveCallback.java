package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCompleteListener;

class BoundPhoneSaveCallback implements OnCompleteListener {
    final Setting_Bound_Phone_Activity outer;

    BoundPhoneSaveCallback(Setting_Bound_Phone_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onComplete() {
        // The field is read when the call completes, so later edits to it would be saved instead.
        BaseApplication.getPrefsEditor().putString("Mobile", this.outer.phoneInput.getText().toString().trim());
        BaseApplication.getPrefsEditor().commit();
    }
}
