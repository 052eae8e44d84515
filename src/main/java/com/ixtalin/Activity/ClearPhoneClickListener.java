package com.ixtalin.Activity;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {
    final Register_Activity outer;

    ClearPhoneClickListener(Register_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Empties the phone field so a new number can be typed.
        if (this.outer.phoneInput.getText().toString().trim() != null) {
            this.outer.phoneInput.setText("");
        }
    }
}
