package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.LocationDialog;

/**
 * Handles a tap on a saved address. While an address is being selected it returns that address to
 * the caller; otherwise it opens the address for editing.
 */
class ShippingAddressItemClickListener implements AdapterView.OnItemClickListener {
	private final Me_Shipping_Address_Activity shippingAddressActivity;

	ShippingAddressItemClickListener(Me_Shipping_Address_Activity activity) {
		this.shippingAddressActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header view, so item positions start at 1
		if (BaseApplication.isChoosingAddress == true) {
			String name = this.shippingAddressActivity.addresses.get(position - 1).getAddress();
			String address = this.shippingAddressActivity.addresses.get(position - 1).getDetailedAddress();
			// Double.valueOf below cannot parse the text "null", so a row with a "null" coordinate
			// is refused with a toast and nothing is updated.
			if (this.shippingAddressActivity.addresses.get(position - 1).getLatitude().toString().equals("null")
					|| this.shippingAddressActivity.addresses.get(position - 1).getLongitude().toString().equals("null")) {
				ToastUtils.showToast(this.shippingAddressActivity, "经纬度为空,请重新修改地址");
				return;
			}
			// The delivery area is checked for the chosen address before the result is set and this
			// screen closes.
			LocationDialog.checkDeliveryArea(
					Double.valueOf(this.shippingAddressActivity.addresses.get(position - 1).getLatitude()),
					Double.valueOf(this.shippingAddressActivity.addresses.get(position - 1).getLongitude()),
					name, address);
			Intent intent = new Intent(this.shippingAddressActivity, Submit_Order_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("address", this.shippingAddressActivity.addresses.get(position - 1));
			intent.putExtras(bundle);
			// Result code 200 carries the whole chosen address back under the "address" key.
			this.shippingAddressActivity.setResult(200, intent);
			this.shippingAddressActivity.finish();
		} else {
			// This static flag stays set after the edit screen opens.
			Me_Shipping_Address_Activity.editMode = true;
			// The saved row itself goes to the edit screen, which reads its name, phone, sex, address,
			// detail and address id.
			final ShippingAddressBean addressInfo = this.shippingAddressActivity.addresses.get(position - 1);
			Intent intent = new Intent(this.shippingAddressActivity, Me_Shipping_Address_Edit_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("sitebean", addressInfo);
			intent.putExtras(bundle);
			this.shippingAddressActivity.startActivity(intent);
		}
	}
}
