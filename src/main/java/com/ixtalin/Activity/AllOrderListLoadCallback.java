package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderPageListener;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.adapter.OrderListAdapter;

import java.util.List;

/**
 * Applies a fetched page to AllOrderListFragment, using the fragment's current page number.
 */
class AllOrderListLoadCallback implements OnOrderPageListener {
	final AllOrderListFragment fragment;

	AllOrderListLoadCallback(AllOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrderPageLoaded(List<Sumit_Affirm_Order_Bean> beans, int totalPages) {
		// A reply that arrives after onDestroy finds the views gone, and is dropped.
		if (fragment.listView == null) {
			return;
		}
		// A null page shows the empty layout only when nothing is listed yet. Otherwise it falls
		// through to the page checks.
		if (beans == null && fragment.orders.size() == 0) {
			fragment.listView.setVisibility(View.GONE);
			fragment.emptyLayout.setVisibility(View.VISIBLE);
		} else if (totalPages == 0 || totalPages < fragment.page) {
			// 最后一页 listview上拉加载更多
			ToastUtils.showToast(fragment.getActivity(), "没有更多数据了!");
		} else {
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.emptyLayout.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.emptyLayout.setVisibility(View.GONE);

			// Page 1, or a later page while no adapter exists yet, replaces the list with the
			// returned one and a new adapter. Other later pages append to the same list.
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
