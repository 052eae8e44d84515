/*
 * Closes the order remark screen when its back control is clicked.
 */
package com.ixtalin.Activity;

import android.view.View;

class RemarkBackClickListener implements View.OnClickListener {
	final Submit_Order_Remark_Activity activity;

	RemarkBackClickListener(Submit_Order_Remark_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
