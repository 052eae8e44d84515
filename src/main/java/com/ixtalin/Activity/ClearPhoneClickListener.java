/*
 * Empties the registration screen's phone field when its clear button is tapped.
 */
package com.ixtalin.Activity;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {
    final Register_Activity activity;

    ClearPhoneClickListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.phoneInput.getText().toString().trim() != null) {
            this.activity.phoneInput.setText("");
        }
    }
}
