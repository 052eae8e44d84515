/*
 * Click listener that closes the modify-address activity it was built with.
 */
package com.ixtalin.Activity;

import android.view.View;

class ModifyAddressCloseListener implements View.OnClickListener {
	private final Modify_Shipping_Address_Activity modifyAddressActivity;

	ModifyAddressCloseListener(Modify_Shipping_Address_Activity activity) {
		this.modifyAddressActivity = activity;
	}

	@Override
	public void onClick(View v) {
		this.modifyAddressActivity.finish();
	}
}
