/*
 * Shows the logged-in user's orders for one fixed status as a paged pull-to-refresh list. onResume
 * checks login and, when there is no adapter yet or BaseApplication.jumpToOrders is set, loads
 * page 1 through requestOrders. requestOrders registers a ToReceiveOrderCallback with ApiClient,
 * and that callback fills the orders and orderAdapter fields shared with this class and its item
 * click listener. The instance is also published through the static current so that other code can
 * call showEmptyState on it.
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

import java.util.ArrayList;
import java.util.List;

public class ToReceiveOrderFragment extends BaseFragment
		implements XListViewListener {
	private View rootView;
	XListView listView;
	LinearLayout noDataLayout;
	private ApiClient httpClient;
	private OrderListRequest requestBean;
	private Button loginButton;
	/**
	 * Static handle to this fragment, set when its view is first created and again on resume if
	 * cleared, and cleared when it is destroyed.
	 */
	public static ToReceiveOrderFragment current = null;
	/**
	 * Page sent with each request: reset to 1 on first load and refresh, raised by one on
	 * load-more, and read by the callback to choose between replacing and appending.
	 */
	int pageIndex = 1;
	private final int orderStatus = 50;
	private LinearLayout loginPrompt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and kept, so the views, listeners and the static handle
		// are set only on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order_list, null);

			initViews();
			current = this;
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (BaseApplication.isLoggedIn()) {
			loginPrompt.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			// With no adapter yet, page 1 is loaded with a new client and request.
			if (orderAdapter == null && BaseApplication.isLoggedIn()) {
				pageIndex = 1;
				httpClient = new ApiClient(getActivity());
				requestBean = new OrderListRequest();

				requestOrders();
			}

			// jumpToOrders forces a reload from page 1 even over an existing list, creating the
			// client and request if they are missing.
			if (BaseApplication.jumpToOrders) {
				pageIndex = 1;
				if (httpClient == null) {
					httpClient = new ApiClient(getActivity());
				}

				if (requestBean == null) {
					requestBean = new OrderListRequest();
				}

				requestOrders();

			}
		} else {
			loginPrompt.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
		}

		if (current == null) {
			current = this;
		}
	}

	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.lv_order_list_3);
		loginPrompt = (LinearLayout) rootView.findViewById(R.id.ll_login_promp);
		loginButton = (Button) rootView.findViewById(R.id.bt_login);
		loginButton.setOnClickListener(new ToReceiveOrderLoginClickListener(this));

		if (BaseApplication.isLoggedIn()) {
			loginPrompt.setVisibility(View.GONE);
		}

		// Pull-to-load-more is switched on, and the list calls back onRefresh and onLoadMore here.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setVisibility(View.VISIBLE);

		noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_noData);
		noDataLayout.setVisibility(View.GONE);
		listView.setOnItemClickListener(new ToReceiveOrderItemClickListener(this));
	}

	private void requestOrders() {
		// getUid must hold a decimal integer or parseInt throws NumberFormatException.
		requestBean.setUserId(Integer.parseInt(BaseApplication.getUid()));
		// The page goes out as a string, so page 2 is sent as "2", with ten orders per page.
		requestBean.setPageIndex(String.valueOf(pageIndex));
		requestBean.setOrderStatus(orderStatus);
		requestBean.setPageSize(10);
		httpClient.setOrderListCallback(new ToReceiveOrderCallback(this));
		httpClient.getOrderList(requestBean);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		requestOrders();
		// The spinners stop as soon as the request is sent, not when its reply arrives.
		finishLoading();
	}

	@Override
	public void onLoadMore() {
		// Load-more asks for the next page. A null reply for it shows a toast, and a non-null
		// reply is appended to orders.
		pageIndex++;
		requestOrders();
		finishLoading();
	}

	public void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentDateTime());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The handle is cleared only if it still points here, so destroying an older instance
		// leaves a newer one published.
		if (current == this) {
			current = null;
		}

		// 释放UI资源
		loginButton = null;
		// With listView cleared, a late reply returns early in the callback instead of touching
		// the screen.
		listView = null;
		noDataLayout = null;
		loginPrompt = null;

		// 释放网络资源
		if (requestBean != null) {
			requestBean = null;
		}
		if (httpClient != null) {
			httpClient = null;
		}
		if (orderAdapter != null) {
			orderAdapter = null;
		}

		// 释放数据资源
		if (orders.size() > 0) {
			orders.clear();
			orders = null;
		}
	}

	/**
	 * Orders backing the list: replaced by the reply on page 1, appended to on later pages, and
	 * read by click position minus one.
	 */
	List<Sumit_Affirm_Order_Bean> orders = new ArrayList<Sumit_Affirm_Order_Bean>();
	/**
	 * Adapter over orders; while it is null, onResume reloads page 1.
	 */
	com.ixtalin.adapter.OrderListAdapter orderAdapter = null;

	/**
	 * Empties orders in place and switches to the no-data layout. It uses listView and
	 * noDataLayout, so it needs the view to have been created and not yet destroyed.
	 */
	public void showEmptyState() {
		// onDestroy sets orders to null when it held items, so the null check comes first.
		if (orders != null) {
			orders.clear();
		}
		listView.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}

}
