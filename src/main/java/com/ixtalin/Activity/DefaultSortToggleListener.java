/*
 * Reacts to the default-sort toggle on the home list: while the fragment is enabled it pads a
 * short goods list, scrolls the list and calls the page-action listener's onPrepare.
 */
package com.ixtalin.Activity;

import android.widget.CompoundButton;

import com.ixtalin.Bean.GoodsBean;

class DefaultSortToggleListener implements CompoundButton.OnCheckedChangeListener {
	final HomeFragment fragment;

	DefaultSortToggleListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.enabled) {
			// Pad a short list with empty items so the banner header can scroll out of view
			if (fragment.goodsList.size() <= 4) {
				for (int i = 0; i < 4; i++) {
					GoodsBean goods = new GoodsBean();
					goods.setProductName(null);
					fragment.goodsList.add(goods);
					fragment.goodsAdapter.notifyDataSetChanged();
				}
			}

			// headerHeight is filled in by HomeBannerHeightTask about one second after setup, so
			// until then this scroll uses its earlier value.
			fragment.listView.smoothScrollBy(HomeFragment.headerHeight, 300);
			if (fragment.homeActionListener != null)
				fragment.homeActionListener.onPrepare();
		}
	}
}
