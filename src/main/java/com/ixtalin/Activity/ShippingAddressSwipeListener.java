/*
 * Swipe listener for the shipping-address list whose start and end callbacks are empty, so swipes
 * trigger nothing here.
 */
package com.ixtalin.Activity;

import com.ixtalin.View.Swipemenulistview.SwipeListener;

class ShippingAddressSwipeListener implements SwipeListener {
	private final Me_Shipping_Address_Activity shippingAddressActivity;

	ShippingAddressSwipeListener(Me_Shipping_Address_Activity activity) {
		this.shippingAddressActivity = activity;
	}

	@Override
    public void onSwipeStart(int position) {
	}

	@Override
    public void onSwipeEnd(int position) {
	}
}
