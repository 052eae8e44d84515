/*
 * Caches the six child views of one order status row so that OrderStatusAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.ixtalin.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class OrderStatusViewHolder {
	final OrderStatusAdapter adapter;
	ImageView imageRight;
	ImageView imageCenter;
	TextView name1Text;
	TextView name2Text;
	TextView dateTimeText;
	ImageView imageLeft;

	OrderStatusViewHolder(OrderStatusAdapter orderStatusAdapter) {
		adapter = orderStatusAdapter;
	}
}
