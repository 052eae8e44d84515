/*
 * Click listener that closes Home_Message_Activity by calling finish on the activity it was given.
 */
package com.ixtalin.Activity;

import android.view.View;

class HomeMessageCloseListener implements View.OnClickListener {
    final Home_Message_Activity activity;

    HomeMessageCloseListener(Home_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
