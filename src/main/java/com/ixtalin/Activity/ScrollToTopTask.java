/*
 * Scrolls the order form's scroll view to its top when run, using fullScroll with FOCUS_UP.
 */
package com.ixtalin.Activity;

import android.view.View;

class ScrollToTopTask implements Runnable {
    final Submit_Order_Activity activity;

    ScrollToTopTask(Submit_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
