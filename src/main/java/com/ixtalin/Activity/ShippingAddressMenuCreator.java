/*
 * Builds the swipe menu for each row of the shipping-address list. The menu has a single red
 * delete item, titled in white.
 */
package com.ixtalin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuCreator;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItem;

class ShippingAddressMenuCreator implements SwipeMenuCreator {
	private final Me_Shipping_Address_Activity shippingAddressActivity;

	ShippingAddressMenuCreator(Me_Shipping_Address_Activity activity) {
		this.shippingAddressActivity = activity;
	}
	@Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(shippingAddressActivity);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		// The width is given in dp and converted to pixels through the activity, so it scales with
		// screen density.
		deleteItem.setWidth(shippingAddressActivity.dip2px(90));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(20);
		deleteItem.setTitleColor(Color.WHITE);
		// As the only item, it gets index 0, which is the index
		// ShippingAddressMenuItemClickListener treats as delete.
		menu.addMenuItem(deleteItem);
	}
}
