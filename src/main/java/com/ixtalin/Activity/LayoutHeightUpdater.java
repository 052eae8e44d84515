package com.ixtalin.Activity;

import com.ixtalin.Base.MainActivity;
import com.ixtalin.Utils.ScreenUtils;

/**
 * Computes the height left for the goods list and stores it in the static HomeFragment.goodsListHeight.
 */
class LayoutHeightUpdater implements Runnable {
    final HomeFragment owner;

    LayoutHeightUpdater(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        // Space left below the status bar, the tab bar and both header views. The activity kept
        // after detach is read, since the task can come due after the screen is recreated.
        HomeFragment.goodsListHeight = (ScreenUtils.getScreenHeight(this.owner.activity) - ScreenUtils.getStatusBarHeight(this.owner.activity)) - MainActivity.tabHeight;
        // Must run after both headers are laid out, because getHeight returns 0 before layout.
        // Example: 1920 - 60 - 150 - 600 - 100 = 1010.
        HomeFragment.goodsListHeight -= this.owner.headerContainer.getHeight();
        HomeFragment.goodsListHeight -= this.owner.filterHeaderView.getHeight();
    }
}
