/*
 * Reacts when the map in the modify-address screen stops moving. It takes the map's centre and
 * sends it to the current-address fragment and to the three nearby-search fragments. The start and
 * in-progress callbacks do nothing.
 */
package com.ixtalin.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

class ModifyAddressMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	private final Modify_Shipping_Address_Activity modifyAddressActivity;

	ModifyAddressMapStatusListener(Modify_Shipping_Address_Activity activity) {
		this.modifyAddressActivity = activity;
	}

	@Override public void onMapStatusChange(MapStatus status) {
		
	}

	@Override public void onMapStatusChangeFinish(MapStatus status) {
		LatLng target = status.target;
		double latitude = target.latitude;
		double longitude = target.longitude;
		// Stored in static fields before the fragments are told, so
		// NearbyHotelSearchFragment.onResume can search around this point on later resumes.
		Modify_Shipping_Address_Activity.lastLatitude = latitude;
		Modify_Shipping_Address_Activity.lastLongitude = longitude;
		// The four fragments are read from the activity, so all must exist by the time the map
		// first finishes moving.
		this.modifyAddressActivity.currentAddressFragment.locateAt(latitude, longitude);
		this.modifyAddressActivity.communitySearchFragment.searchNearbyAt(latitude, longitude);
		this.modifyAddressActivity.officeBuildingSearchFragment.searchNearbyAt(latitude, longitude);
		this.modifyAddressActivity.hotelSearchFragment.searchHotelsNearby(latitude, longitude);
	}

	@Override public void onMapStatusChangeStart(MapStatus status) {
		
	}
}
