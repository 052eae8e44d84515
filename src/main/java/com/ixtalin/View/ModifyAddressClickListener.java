/*
 * Opens the shipping-address activity from the locating dialog, tagging the intent with an Action
 * extra; the dialog itself stays open.
 */
package com.ixtalin.View;

import android.content.Intent;
import android.view.View;

import com.ixtalin.Activity.Modify_Shipping_Address_Activity;

class ModifyAddressClickListener implements View.OnClickListener {
	final LocationDialog owner;

	ModifyAddressClickListener(LocationDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.context, Modify_Shipping_Address_Activity.class);
		intent.putExtra("Action", "首页定位更改地址");
		owner.context.startActivity(intent);
		
	}
}
