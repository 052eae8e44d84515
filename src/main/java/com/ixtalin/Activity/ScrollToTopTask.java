package com.ixtalin.Activity;

class ScrollToTopTask implements Runnable {
    final Submit_Order_Activity activity;

    ScrollToTopTask(Submit_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 33 is View.FOCUS_UP, so fullScroll moves to the top.
        this.activity.scrollView.fullScroll(33);
    }
}
