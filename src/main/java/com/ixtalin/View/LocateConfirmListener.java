package com.ixtalin.View;

import android.view.View;

import com.ixtalin.Base.BaseApplication;

class LocateConfirmListener implements View.OnClickListener {
	final LocationDialog owner;

	LocateConfirmListener(LocationDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View view) {
		// Uses the saved coordinates, the located address as address and the address text as site name,
		// then closes the dialog.
		double latitude = BaseApplication.getSavedLatitude();
		double longitude = BaseApplication.getSavedLongitude();
		// Writes the static fields shared by every LocationDialog.
		owner.address = BaseApplication.locatedAddress;
		owner.region = BaseApplication.addressText;
		LocationDialog.checkDeliveryArea(latitude, longitude,
				owner.address, owner.region);
		/**
		 * 隐藏 正在 定位的对话框
		 */
		owner.dismissDialog();
	}
}
