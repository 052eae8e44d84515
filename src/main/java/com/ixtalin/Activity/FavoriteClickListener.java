/*
 * Toggles the product's collected state on the details screen, sending a cancel when it is
 * collected and a collect otherwise.
 */
package com.ixtalin.Activity;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final Product_Details_Activity activity;

	FavoriteClickListener(Product_Details_Activity product_Details_Activity) {
		activity = product_Details_Activity;

	}

	@Override
	public void onClick(View view) {
		// A fresh FavoriteCallback is registered before each request so the reply updates this
		// activity's flag and button.
		activity.httpPresenter.setCollectCallback(new FavoriteCallback(this));

		if (activity.collected) {
			activity.cancelCollect();
		} else {
			activity.collectProduct();
		}
	}
}
