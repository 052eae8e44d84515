/*
 * Finds the store behind a tapped map marker by comparing latitudes, then fills the marker popup
 * and the store info panel of the map activity with that store's address, name, phone and hours.
 * It returns false after the search.
 */
package com.ixtalin.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class StoreMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	private final Me_Store_Loaction_Map_Activity storeLocationMapActivity;

	StoreMarkerClickListener(Me_Store_Loaction_Map_Activity activity) {
		this.storeLocationMapActivity = activity;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		// Any exception inside the loop, such as a store with a null latitude, is printed and
		// stops the search. The method still returns false.
		try {
			for (int i = 0; i < this.storeLocationMapActivity.locationList.size(); i++) {
				// Latitudes are compared as text. The marker's double string plus "0000" must
				// equal getLatitude(), so 31.2 gives "31.20000". Every matching entry updates the
				// info, not just the first.
				if (this.storeLocationMapActivity.locationList.get(i).getLatitude()
						.equals(marker.getPosition().latitude + "0000")) {
					this.storeLocationMapActivity.showMarkerInfo(marker,
							this.storeLocationMapActivity.locationList.get(i).getAddress(),
							this.storeLocationMapActivity.locationList.get(i).getName());
					// Passes address, phone, hours and phone again, in that order.
					this.storeLocationMapActivity.setStoreInfo(
							this.storeLocationMapActivity.locationList.get(i).getAddress(),
							this.storeLocationMapActivity.locationList.get(i).getPhone(),
							this.storeLocationMapActivity.locationList.get(i).getHours(),
							this.storeLocationMapActivity.locationList.get(i).getPhone());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
