/*
 * Shows orders with status -10, ten per request, or a login prompt when logged out. onResume picks
 * the layout and issues the first page-1 request. Refresh and load-more move page and call
 * requestOrders, whose reply goes to CancelledOrderLoadCallback. That callback reads page,
 * replaces or extends orders and adapter here, and takes a null listView as a sign the fragment
 * was destroyed. Unlike the all-orders list, nothing here clears jumpToOrders.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixtalin.R;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Bean.OrderListRequest;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.View.XList_View.XListView;
import com.ixtalin.View.XList_View.XListViewListener;
import com.ixtalin.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list for orderStatus -10, ten per page. The item listener is set once in initViews rather
 * than on each request.
 */
public class CancelledOrderListFragment extends BaseFragment implements XListViewListener {
	private View rootView;

	XListView listView;
	LinearLayout noDataLayout;
	private Button loginButton;
	private OrderListRequest orderListRequest;
	private ApiClient httpRequest;
	/**
	 * 1-based page. The callback uses page 1 to tell "no orders at all" (show noDataLayout) from
	 * "no more orders" (toast).
	 */
	int page = 1;
	private final int orderStatus = -10;

	private LinearLayout loginPrompt;

	OrderListAdapter adapter = null;

	List<Sumit_Affirm_Order_Bean> orders = new ArrayList<Sumit_Affirm_Order_Bean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once and reused, so initViews and its listeners are set on the first call only.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order_list2, null);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (BaseApplication.isLoggedIn()) {
			loginPrompt.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The adapter stays null until a non-null page has been applied, so each resume before
			// that retries page 1.
			if (adapter == null && BaseApplication.isLoggedIn()) {
				page = 1;
				httpRequest = new ApiClient(getActivity());
				orderListRequest = new OrderListRequest();
				requestOrders();
			}
			// jumpToOrders forces a page-1 reload on every resume while it stays set. If adapter
			// was null too, page 1 is requested twice.
			if (BaseApplication.jumpToOrders) {
				page = 1;
				if (httpRequest == null) {
					httpRequest = new ApiClient(getActivity());
				}
				if (orderListRequest == null)
					orderListRequest = new OrderListRequest();
				requestOrders();
			}
		} else {
			// Logged out: the login prompt shows and the no-data layout hides.
			loginPrompt.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.order_list_view_from_processing);
		loginPrompt = (LinearLayout) rootView.findViewById(R.id.not_login_layout);
		loginButton = (Button) rootView.findViewById(R.id.login_button);
		loginButton.setOnClickListener(new CancelledOrderLoginClickListener(this));

		if (BaseApplication.isLoggedIn()) {
			loginPrompt.setVisibility(View.GONE);
		} else {
			loginPrompt.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setVisibility(View.VISIBLE);
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_network_layout);
		noDataLayout.setVisibility(View.GONE);
		// Set once here rather than per request. It reads orders at tap time, so it follows later
		// replacements of the list.
		listView.setOnItemClickListener(new CancelledOrderItemClickListener(this));
	}

	private void requestOrders() {
		// getUid() must be numeric or parseInt throws.
		orderListRequest.setUserId(Integer.parseInt(BaseApplication.getUid()));
		orderListRequest.setPageIndex(page + "");
		orderListRequest.setOrderStatus(orderStatus);
		orderListRequest.setPageSize(10);
		httpRequest.setOrderListCallback(new CancelledOrderLoadCallback(this));
		httpRequest.getOrderList(orderListRequest);

	}

	@Override
	public void onRefresh() {
		page = 1;
		this.requestOrders();
		// stopRefresh runs once requestOrders returns, not when the reply arrives.
		this.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// For example, page 2 becomes 3, and a null reply for page 3 then shows the "no more data"
		// toast without touching the list.
		page += 1;
		this.requestOrders();
		this.stopRefresh();
	}

	/**
	 * XListView停止刷新
	 */
	public void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentDateTime());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		loginButton = null;
		listView = null;
		noDataLayout = null;
		loginPrompt = null;

		if (orderListRequest != null)
			orderListRequest = null;
		if (httpRequest != null)
			httpRequest = null;
		if (adapter != null)
			adapter = null;
		if (orders.size() > 0) {
			orders.clear();
			orders = null;
		}
	}
}
