/*
 * When the cart items arrive for the product details screen, shows them in a CartPopup anchored to
 * the rl_product_cart view.
 */
package com.ixtalin.Activity;

import java.util.List;

import com.ixtalin.R;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Http.OnCartItemsListener;
import com.ixtalin.View.CartPopup;

class ProductCartListCallback implements OnCartItemsListener {
	final Product_Details_Activity activity;

	ProductCartListCallback(Product_Details_Activity product_Details_Activity) {
		activity = product_Details_Activity;
	}

	/**
	 * A deleted cart item changes nothing here.
	 */
	@Override
	public void onCartItemDeleted() {
	}

	@Override
	public void onCartItemsLoaded(List<CartItem> items) {
		// A new popup is built for each load rather than reused.
		new CartPopup(activity, activity.findViewById(R.id.rl_product_cart), 2)
				.show(items);
	}
}
