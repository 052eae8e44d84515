/*
 * Opens Order_Detais_Acitivity for a tapped row of CancelledOrderListFragment, with the order code
 * in the "ordercade" extra.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CancelledOrderItemClickListener implements AdapterView.OnItemClickListener {
	final CancelledOrderListFragment fragment;

	CancelledOrderItemClickListener(CancelledOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.orders.size() > 0) {
			Intent mIntent = new Intent(fragment.getActivity(), Order_Detais_Acitivity.class);
			// The index is shifted by one, so position 1 maps to orders.get(0).
			mIntent.putExtra("ordercade", fragment.orders.get(position - 1).getOrderCode());
			fragment.startActivity(mIntent);
		}
	}
}
