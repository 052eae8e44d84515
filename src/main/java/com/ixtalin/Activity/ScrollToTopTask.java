package com.ixtalin.Activity;

class ScrollToTopTask implements Runnable {
    final Submit_Order_Activity outer;

    ScrollToTopTask(Submit_Order_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        // 33 is View.FOCUS_UP, so fullScroll moves to the top.
        this.outer.scrollView.fullScroll(33);
    }
}
