/*
 * Opens the order detail screen for a tapped unpaid order, passing that order's code under the
 * extra "ordercade".
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UnpaidOrderItemClickListener implements AdapterView.OnItemClickListener {
	final UnpaidOrderFragment fragment;

	UnpaidOrderItemClickListener(UnpaidOrderFragment unpaidOrderFragment) {
		fragment = unpaidOrderFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.orders.size() > 0) {
			Intent intent = new Intent(fragment.getActivity(),
					Order_Detais_Acitivity.class);
			// Positions run one ahead of orders: tapping position 1 opens orders.get(0), and
			// position 2 opens orders.get(1).
			intent.putExtra("ordercade",
					fragment.orders.get(position - 1).getOrderCode());
			fragment.startActivity(intent);
		}
	}
}
