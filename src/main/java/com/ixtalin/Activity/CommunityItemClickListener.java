/*
 * Handles a tap on a POI search result. It reads the chosen POI's coordinates, name and address
 * and runs LocationDialog.checkDeliveryArea with them. It then acts on the action string held by
 * the running Modify_Shipping_Address_Activity. Two of the actions return the place to the caller
 * as result code 100 with lat, lng, address and DetailedAddress extras; the home-page action
 * dismisses the open LocationDialog instead.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.ixtalin.View.LocationDialog;

/**
 * POI 点击监听
 */
class CommunityItemClickListener implements AdapterView.OnItemClickListener {
	final CommunitySearchFragment fragment;
	/**
	 * The search result whose getAllPoi() list lines up with the list rows, so position indexes it
	 * directly with no offset.
	 */
	private final PoiResult searchResult;

	CommunityItemClickListener(CommunitySearchFragment fragment, PoiResult result) {
		this.fragment = fragment;
		this.searchResult = result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		double latitude = searchResult.getAllPoi().get(position).location.latitude;
		double longitude = searchResult.getAllPoi().get(position).location.longitude;
		// The name is kept on the fragment as well as sent in the result intent.
		fragment.selectedName = searchResult.getAllPoi().get(position).name;

		String action = Modify_Shipping_Address_Activity.instance.action;
		String detailedAddress = searchResult.getAllPoi().get(position).address;

		if (action.equals("新增地址")) {
			LocationDialog.checkDeliveryArea(latitude, longitude, fragment.selectedName,
					detailedAddress);

			Intent intent = new Intent(fragment.getActivity(), Me_Shipping_Address_Edit_Activity.class);
			intent.putExtra("lat", String.valueOf(latitude));
			intent.putExtra("lng", String.valueOf(longitude));
			intent.putExtra("address", fragment.selectedName);
			intent.putExtra("DetailedAddress", detailedAddress);

			// Coordinates travel as strings made with String.valueOf, so the receiver has to parse
			// them back to numbers.
			fragment.getActivity().setResult(100, intent);

		} else if (action.equals("首页定位更改地址")) {
			LocationDialog.checkDeliveryArea(latitude, longitude, fragment.selectedName, detailedAddress);

			// For the home-page action no result is set; a LocationDialog that is still open is
			// closed instead.
			if (LocationDialog.instance != null) {
				LocationDialog.instance.dismissDialog();
			}
		} else if (action.equals("提交订单更改地址")) {
			LocationDialog.checkDeliveryArea(latitude, longitude, fragment.selectedName,
					detailedAddress);

			Intent intent = new Intent(fragment.getActivity(), Me_Shipping_Address_Edit_Activity.class);
			intent.putExtra("lat", String.valueOf(latitude));
			intent.putExtra("lng", String.valueOf(longitude));
			intent.putExtra("address", fragment.selectedName);
			intent.putExtra("DetailedAddress", detailedAddress);
			fragment.getActivity().setResult(100, intent);
		}

		// Runs for every action, including one that matches none of the three, so the address
		// screen always closes after a tap.
		Modify_Shipping_Address_Activity.instance.finish();

	}
}
