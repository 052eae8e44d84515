/*
 * Switches Order_Detais_Acitivity's viewPager to page 0 when the first tab is tapped.
 */
package com.ixtalin.Activity;

import android.view.View;

class OrderDetailFirstTabClickListener implements View.OnClickListener {
	final Order_Detais_Acitivity activity;

	OrderDetailFirstTabClickListener(Order_Detais_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
	}
}
