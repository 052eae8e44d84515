package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderPageListener;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.adapter.OrderListAdapter;

import java.util.List;

/**
 * Applies a fetched page to CancelledOrderListFragment. The end of data is detected by a null
 * page, not by totalPages.
 */
class CancelledOrderLoadCallback implements OnOrderPageListener {
	final CancelledOrderListFragment fragment;

	CancelledOrderLoadCallback(CancelledOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrderPageLoaded(List<Sumit_Affirm_Order_Bean> beans, int totalPages) {
		// A reply that arrives after onDestroy finds the views gone, and is dropped.
		if (fragment.listView == null) {
			return;
		}
		// A null page 1 hides the list and shows the no-data layout.
		if (beans == null && fragment.page == 1) {
			fragment.listView.setVisibility(View.GONE);
			fragment.noDataLayout.setVisibility(View.VISIBLE);
		} else if (beans == null && fragment.page > 1) {
			ToastUtils.showToast(fragment.getActivity(), "没有更多数据了!");
		} else {

			fragment.listView.setVisibility(View.VISIBLE);
			fragment.noDataLayout.setVisibility(View.GONE);
			// Page 1, or a later page while no adapter exists yet, replaces the list and adapter.
			// Other later pages append and refresh the existing adapter.
			if (fragment.page == 1 || fragment.adapter == null) {
				if (fragment.orders.size() > 0) {
					fragment.orders.clear();
				}
				fragment.orders = beans;
				if (fragment.adapter != null)
					fragment.adapter = null;
				fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orders);
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				fragment.orders.addAll(beans);
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}
}
