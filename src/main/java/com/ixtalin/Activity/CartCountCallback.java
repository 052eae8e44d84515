/*
 * Applies a successful cart change to the product details screen: it adds the chosen quantity to
 * the running added total, copies the server's cart totals into BaseApplication, shows and
 * refreshes the cart badge, and then tells HomeFragment.instance the product code and quantity.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCartChangeListener;

class CartCountCallback implements OnCartChangeListener {
	final Product_Details_Activity activity;

	CartCountCallback(Product_Details_Activity product_Details_Activity) {
		activity = product_Details_Activity;
	}

	@Override
	public void onCartChanged(int cartAmount, int cartQuantity) {
		activity.addedQuantity = activity.addedQuantity
				+ activity.selectedQuantity;
		BaseApplication.cartQuantity = cartQuantity;
		BaseApplication.cartAmount = cartAmount;

		activity.cartBadge.setVisibility(View.VISIBLE);
		// The badge caps at two digits: a quantity of 100 or more shows "99+" at text size 8,
		// while 99 shows "99" at size 10.
		if (BaseApplication.cartQuantity >= 100) {
			activity.cartBadge.setTextSize(8);
			activity.cartBadge.setText("99+");
		} else {
			activity.cartBadge.setTextSize(10);
			activity.cartBadge.setText(""
					+ BaseApplication.cartQuantity);
		}

		HomeFragment.instance.updateGoodCount(activity.productCode,
				activity.selectedQuantity);
	}
}
