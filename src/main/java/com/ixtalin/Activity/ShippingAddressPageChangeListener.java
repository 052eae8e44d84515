/*
 * Keeps the tab strip in step when the user swipes the address pager. Only page selection is
 * handled.
 */
package com.ixtalin.Activity;

import android.support.v4.view.ViewPager;

class ShippingAddressPageChangeListener implements ViewPager.OnPageChangeListener {
	private final Modify_Shipping_Address_Activity modifyAddressActivity;

	ShippingAddressPageChangeListener(Modify_Shipping_Address_Activity activity) {
		this.modifyAddressActivity = activity;
	}

	@Override public void onPageScrollStateChanged(int state) {
		
	}
	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Sets the page the pager already reports, then marks the matching tab through the
		// activity's selectTab.
		this.modifyAddressActivity.viewPager.setCurrentItem(position);
		this.modifyAddressActivity.selectTab(position);
	}
}
