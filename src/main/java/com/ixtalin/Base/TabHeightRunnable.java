/*
 * Copies the tab host's measured height into MainActivity.tabHeight when run after its posting
 * delay.
 */
package com.ixtalin.Base;

class TabHeightRunnable implements Runnable {
    final MainActivity activity;
    TabHeightRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.tabHeight = activity.tabHost.getHeight();
    }
}
