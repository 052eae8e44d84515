/*
 * Leaves the start page for the next screen: MainActivity when BaseApplication.isFirstStartApp
 * returns true, otherwise the welcome screen. It then finishes the start page, so back does not
 * return to it.
 */
package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;

class StartPageJumpTask implements Runnable {
    final StartPage_Activity activity;

    StartPageJumpTask(StartPage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (BaseApplication.isFirstStartApp()) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        } else {
            this.activity.startActivity(new Intent(this.activity, WelCome_Activity.class));
        }
        this.activity.finish();
    }
}
