/*
 * Keeps the address screen's tab strip and view pager in step when a tab is clicked.
 */
package com.ixtalin.Activity;

import android.view.View;

class AddressTabClickListener implements View.OnClickListener {
	private final Modify_Shipping_Address_Activity modifyAddressActivity;

	AddressTabClickListener(Modify_Shipping_Address_Activity activity) {
		this.modifyAddressActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked child alone is selected, and its index becomes the pager page. A view that
		// is not a child deselects all tabs and leaves the page as it was.
		for (int i = 0; i < this.modifyAddressActivity.tabContainer.getChildCount(); i++) {
			View v1 = this.modifyAddressActivity.tabContainer.getChildAt(i);
			if (v1 != v) {
				v1.setSelected(false);
			} else {
				v1.setSelected(true);
				this.modifyAddressActivity.viewPager.setCurrentItem(i);
			}
		}
		return;
	}
}
