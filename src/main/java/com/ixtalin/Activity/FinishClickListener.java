package com.ixtalin.Activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Register_Activity outer;

    FinishClickListener(Register_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the registration screen without any other action.
        this.outer.finish();
    }
}
