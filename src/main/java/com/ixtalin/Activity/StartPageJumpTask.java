package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;

class StartPageJumpTask implements Runnable {
    final StartPage_Activity outer;

    StartPageJumpTask(StartPage_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        // When isFirstStartApp returns true the main screen opens, otherwise the welcome screen.
        if (BaseApplication.isFirstStartApp()) {
            this.outer.startActivity(new Intent(this.outer, MainActivity.class));
        } else {
            this.outer.startActivity(new Intent(this.outer, WelCome_Activity.class));
        }
        // Finishing means Back never returns to the start page.
        this.outer.finish();
    }
}
