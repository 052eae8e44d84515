/*
 * Selects the tapped order tab and moves the pager to the page at that tab's position in the row.
 */
package com.ixtalin.Activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainTabFragment owner;

    TabClickListener(MainTabFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.owner.tabContainer.getChildCount(); i++) {
            View checkView = this.owner.tabContainer.getChildAt(i);
            if (checkView != v) {
                checkView.setSelected(false);
            } else {
                checkView.setSelected(true);
                // When the page actually changes, the pager's change listener then calls selectTab
                // to scroll the row.
                this.owner.viewPager.setCurrentItem(i);
            }
        }
    }
}
