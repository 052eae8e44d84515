/*
 * Switches Order_Detais_Acitivity's viewPager to page 1 when the second tab is tapped.
 */
package com.ixtalin.Activity;

import android.view.View;

class OrderDetailSecondTabClickListener implements View.OnClickListener {
	final Order_Detais_Acitivity activity;

	OrderDetailSecondTabClickListener(Order_Detais_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
	}
}
