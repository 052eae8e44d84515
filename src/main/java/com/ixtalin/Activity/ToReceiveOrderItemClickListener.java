/*
 * Opens the order detail screen for a tapped order in the to-receive list, passing that order's
 * code under the extra "ordercade".
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ToReceiveOrderItemClickListener implements AdapterView.OnItemClickListener {
	final ToReceiveOrderFragment fragment;

	ToReceiveOrderItemClickListener(ToReceiveOrderFragment toReceiveOrderFragment) {
		fragment = toReceiveOrderFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int clickPosition,
			long id) {
		if (fragment.orders.size() > 0) {
			Intent intent = new Intent(fragment.getActivity(),
					Order_Detais_Acitivity.class);
			// Click positions run one ahead of orders: clickPosition 1 opens orders.get(0), and 4
			// opens orders.get(3).
			intent.putExtra("ordercade",
					fragment.orders.get(clickPosition - 1).getOrderCode());
			fragment.startActivity(intent);
		}
	}
}
