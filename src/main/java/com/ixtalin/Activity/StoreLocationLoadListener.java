/*
 * Receives the shop list from the network call and shows it in the store-location screen.
 */
package com.ixtalin.Activity;

import com.ixtalin.Bean.StoreLocation;
import com.ixtalin.Http.OnShopListListener;
import com.ixtalin.adapter.ShopAdapter;

import java.util.List;

class StoreLocationLoadListener implements OnShopListListener {
	private final Me_Store_Location_Activity storeLocationActivity;

	StoreLocationLoadListener(Me_Store_Location_Activity activity) {
		this.storeLocationActivity = activity;
	}

	@Override
	public void onShopListLoaded(List<StoreLocation> list) {
		// The list is stored on the activity first, so StoreLocationItemClickListener reads the
		// same list that the new adapter shows. Each load replaces both.
		this.storeLocationActivity.storeList = list;
		ShopAdapter adapter = new ShopAdapter(this.storeLocationActivity, list);
		this.storeLocationActivity.storeListView.setAdapter(adapter);
	}
}
