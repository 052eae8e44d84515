/*
 * Shows the pinned filter bar once the home list scrolls past its first two rows and hides it
 * otherwise. It also sets the fragment's enabled flag.
 */
package com.ixtalin.Activity;

import android.view.View;
import android.widget.AbsListView;

import com.ixtalin.Utils.LogUtils;

class ScrollVisibilityListener implements AbsListView.OnScrollListener {
    final HomeFragment owner;

    ScrollVisibilityListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogUtils.log("滑动后显示view");
        // A firstVisibleItem of 2 or more shows the bar and clears enabled.
        if (firstVisibleItem > 1) {
            this.owner.enabled = false;
            HomeFragment.filterContainer.setVisibility(View.VISIBLE);
            return;
        }
        // Only values of 1 or less get past this point, because larger values returned above. All
        // of them hide the bar and set enabled.
        if (firstVisibleItem >= 1) {
            if (!(firstVisibleItem == 1)) {
                return;
            }
        }
        this.owner.enabled = true;
        HomeFragment.filterContainer.setVisibility(View.GONE);
    }
}
