package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.OrderSubmitInfo;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.AddressLocation;

/**
 * Handles a tap on a saved address. While an address is being selected it returns that address to
 * the caller; otherwise it opens the address for editing.
 */
class ShippingAddressItemClickListener implements AdapterView.OnItemClickListener {
	private final Me_Shipping_Address_Activity shippingAddressActivity;

	ShippingAddressItemClickListener(Me_Shipping_Address_Activity a) {
		this.shippingAddressActivity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header view, so item positions start at 1
		if (BaseApplication.isRegistered == true) {
			String name = this.shippingAddressActivity.addresses.get(position - 1).getName();
			String address = this.shippingAddressActivity.addresses.get(position - 1).getAddress();
			// Double.valueOf below cannot parse the text "null", so a row with a "null" coordinate
			// is refused with a toast and nothing is updated.
			if (this.shippingAddressActivity.addresses.get(position - 1).getLatitude().toString().equals("null")
					|| this.shippingAddressActivity.addresses.get(position - 1).getLongitude().toString().equals("null")) {
				ToastUtils.showToast(this.shippingAddressActivity, "经纬度为空,请重新修改地址");
				return;
			}
			// The shared location is updated and its listener notified before the result is set
			// and this screen closes.
			AddressLocation.update(
					Double.valueOf(this.shippingAddressActivity.addresses.get(position - 1).getLatitude()),
					Double.valueOf(this.shippingAddressActivity.addresses.get(position - 1).getLongitude()),
					name, address);
			if (AddressLocation.listener != null) {
				AddressLocation.listener.onAddressChanged();
			}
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
			// Only these six fields are copied for editing; latitude and longitude are not.
			final OrderSubmitInfo addressInfo = new OrderSubmitInfo();
			addressInfo.setName(this.shippingAddressActivity.addresses.get(position - 1).getName());
			addressInfo.setLinkName(this.shippingAddressActivity.addresses.get(position - 1).getLinkName());
			addressInfo.setOrderCode(this.shippingAddressActivity.addresses.get(position - 1).getOrderCode());
			addressInfo.setPhone(this.shippingAddressActivity.addresses.get(position - 1).getPhone());
			addressInfo.setIndex(this.shippingAddressActivity.addresses.get(position - 1).getIndex());
			addressInfo.setAddress(this.shippingAddressActivity.addresses.get(position - 1).getAddress());
			Intent intent = new Intent(this.shippingAddressActivity, Me_Shipping_Address_Edit_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("sitebean", addressInfo);
			intent.putExtras(bundle);
			this.shippingAddressActivity.startActivity(intent);
		}
	}
}
