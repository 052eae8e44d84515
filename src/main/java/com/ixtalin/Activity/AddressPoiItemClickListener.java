/*
 * Handles a tap on a search-result row in the modify-address screen. It copies the tapped POI's
 * name into the activity's address input, checks the delivery area through LocationDialog and then
 * closes the activity. The activity's poiList and action fields are read on each tap, so poiList
 * must already hold the results shown in the list, and position indexes it directly. Whether a
 * result goes back to the caller depends on action.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalin.Utils.LogUtils;
import com.ixtalin.View.LocationDialog;

class AddressPoiItemClickListener implements AdapterView.OnItemClickListener {
	private final Modify_Shipping_Address_Activity modifyAddressActivity;

	AddressPoiItemClickListener(Modify_Shipping_Address_Activity activity) {
		this.modifyAddressActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no results loaded, the tap is ignored and the screen stays open.
		if (this.modifyAddressActivity.poiList != null) {
			this.modifyAddressActivity.addressInput
					.setText(this.modifyAddressActivity.poiList.get(position).name);
			double latitude = this.modifyAddressActivity.poiList.get(position).location.latitude;
			double longitude = this.modifyAddressActivity.poiList.get(position).location.longitude;
			LogUtils.log("获取的经度=" + longitude + " 纬度=" + latitude);
			// Logs every result's coordinates, not just the tapped one. Nothing else reads this
			// loop.
			for (int i = 0; i < this.modifyAddressActivity.poiList.size(); i++) {
				LogUtils.log("list获取的经度="
				+ this.modifyAddressActivity.poiList.get(i).location.longitude + " list纬度="
				+ this.modifyAddressActivity.poiList.get(i).location.latitude);
			}
			String poiName = this.modifyAddressActivity.poiList.get(position).name;
			String detailedAddress = this.modifyAddressActivity.poiList.get(position).address;
			// The action string picks the flow. "新增地址" and "提交订单更改地址" both return code 100 with
			// the lat, lng, address and DetailedAddress extras. The home-page flow sets no result
			// and closes the location dialog once the new address is checked.
			if (this.modifyAddressActivity.action.equals("新增地址")) {
				LocationDialog.checkDeliveryArea(latitude, longitude, poiName, detailedAddress);
				Intent intent = new Intent(this.modifyAddressActivity, Me_Shipping_Address_Edit_Activity.class);
				intent.putExtra("lat", String.valueOf(latitude));
				intent.putExtra("lng", String.valueOf(longitude));
				intent.putExtra("address", poiName);
				intent.putExtra("DetailedAddress", detailedAddress);
				this.modifyAddressActivity.setResult(100, intent);
			} else if (this.modifyAddressActivity.action.equals("首页定位更改地址")) {
				LocationDialog.checkDeliveryArea(latitude, longitude, poiName, detailedAddress);
				if (LocationDialog.instance != null) {
					LocationDialog.instance.dismissDialog();
				}
			} else if (this.modifyAddressActivity.action.equals("提交订单更改地址")) {
				LocationDialog.checkDeliveryArea(latitude, longitude, poiName, detailedAddress);
				Intent intent = new Intent(this.modifyAddressActivity, Me_Shipping_Address_Edit_Activity.class);
				intent.putExtra("lat", String.valueOf(latitude));
				intent.putExtra("lng", String.valueOf(longitude));
				intent.putExtra("address", poiName);
				intent.putExtra("DetailedAddress", detailedAddress);
				this.modifyAddressActivity.setResult(100, intent);
			}
			// Runs for every action once poiList is non-null. An action matching none of the three
			// strings still closes the screen, without setting a result.
			this.modifyAddressActivity.finish();
		}
	}
}
