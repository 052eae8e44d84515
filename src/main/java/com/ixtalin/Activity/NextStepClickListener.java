/*
 * Submits the registration only when the activity's validateInput returns true, hiding the
 * keyboard first; otherwise the click does nothing here.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Utils.KeyboardUtils;

class NextStepClickListener implements View.OnClickListener {
    final Register_Activity activity;

    NextStepClickListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            KeyboardUtils.hideKeyboard(v);
            this.activity.submitRegister();
        }
    }
}
