/*
 * Closes Order_Detais_Acitivity when its back control is tapped.
 */
package com.ixtalin.Activity;

import android.view.View;

class OrderDetailBackClickListener implements View.OnClickListener {
	final Order_Detais_Acitivity activity;

	OrderDetailBackClickListener(Order_Detais_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
