package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderPageListener;
import com.ixtalin.Utils.ToastUtils;

import java.util.List;

class ToReceiveOrderCallback implements OnOrderPageListener {
	final ToReceiveOrderFragment fragment;

	ToReceiveOrderCallback(ToReceiveOrderFragment toReceiveOrderFragment) {
		fragment = toReceiveOrderFragment;
	}

	@Override
	public void onOrderPageLoaded(List<Sumit_Affirm_Order_Bean> beans,
			int totalPages) {
		// A reply that arrives after onDestroy finds the views gone, and is dropped.
		if (fragment.listView == null) {
			return;
		}
		// pageIndex is read when the reply arrives. A null page 1 shows the empty view; a null
		// later page only shows a toast.
		if (beans == null && fragment.pageIndex == 1) {
			fragment.listView.setVisibility(View.GONE);
			fragment.noDataLayout.setVisibility(View.VISIBLE);
		} else if (beans == null && fragment.pageIndex > 1) {
			ToastUtils.showToast(fragment.getActivity(), "没有更多数据了!");
		} else {
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.noDataLayout.setVisibility(View.GONE);

			// Page 1, or a later page while no adapter exists yet, replaces orders with the reply
			// list and builds a new adapter over it.
			if (fragment.pageIndex == 1 || fragment.orderAdapter == null) {
				if (fragment.orders.size() > 0) {
					fragment.orders.clear();
				}
				fragment.orders = beans;

				if (fragment.orderAdapter != null) {
					fragment.orderAdapter = null;
				}

				fragment.orderAdapter = new com.ixtalin.adapter.OrderListAdapter(
						fragment.getActivity(), fragment.orders);
				fragment.listView.setAdapter(fragment.orderAdapter);
			} else {
				fragment.orders.addAll(beans);
				fragment.orderAdapter.notifyDataSetChanged();
			}
		}
	}
}
