/*
 * When the fragment allows toggling, any check change scrolls the list down by the header height
 * over 300 ms. It then reports onRefresh to the fragment's action listener, if one is set.
 */
package com.ixtalin.Activity;

import android.widget.CompoundButton;

class ScrollCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HomeFragment fragment;
    ScrollCheckListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.enabled) {
            fragment.listView.smoothScrollBy(HomeFragment.headerHeight, 300);
            if(fragment.homeActionListener!=null) {
                fragment.homeActionListener.onRefresh();
            }
        }
    }
}
