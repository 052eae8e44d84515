/*
 * Closes the registration screen when its view is tapped, with no check and no result set.
 */
package com.ixtalin.Activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Register_Activity activity;

    FinishClickListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
