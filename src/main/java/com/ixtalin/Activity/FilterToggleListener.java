/*
 * Reacts to a toggle change on the home fragment. When the fragment allows it, a goods list of
 * four or fewer items is padded, the list scrolls down by the header height, and the action
 * listener gets onFinish.
 */
package com.ixtalin.Activity;

import android.widget.CompoundButton;

import com.ixtalin.Bean.GoodsBean;

class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {
    final HomeFragment fragment;
    FilterToggleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.enabled) {
            // 能够改变选择状态的话就更新视图
            int listSize = fragment.goodsList.size();
            // Four items with a null product name are added, so a list of 3 becomes 7. The adapter
            // is notified after each addition.
            if(listSize<=4) {
                for (int i = 0; i < 4; i++) {
                    GoodsBean item = new GoodsBean();
                    item.setProductName(null);
                    fragment.goodsList.add(item);
                    fragment.goodsAdapter.notifyDataSetChanged();
                }
            }
            fragment.listView.smoothScrollBy(HomeFragment.headerHeight, 300);
            if(fragment.homeActionListener!=null) {
                fragment.homeActionListener.onFinish();
            }
        }
    }
}
