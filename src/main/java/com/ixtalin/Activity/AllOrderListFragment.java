/*
 * Shows the signed-in user's orders with status 0 in an XListView, ten per request, or a login
 * prompt when nobody is logged in. onResume picks the layout and starts the first load.
 * Pull-to-refresh resets page to 1 and load-more increments it; both go through requestOrders. The
 * reply lands in AllOrderListLoadCallback, which reads page and writes orders and adapter back
 * here, so those fields are package-visible shared state. onDestroy nulls listView, and the
 * callback uses that to drop a late reply.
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
 * Order list for orderStatus 0, loaded ten per page through XListView pull-to-refresh and load-more.
 */
public class AllOrderListFragment extends BaseFragment implements XListViewListener {
	private View rootView;

	XListView listView;
	private LinearLayout notLoginLayout;
	private Button loginButton;
	private OrderListRequest orderListRequest;
	private ApiClient httpRequest;
	/**
	 * 1-based page index. The load callback compares it with totalPages, and page 1 tells it to
	 * replace the list instead of appending.
	 */
	int page = 1;
	private final int orderStatus = 0;
	LinearLayout emptyLayout;
	OrderListAdapter adapter = null;

	List<Sumit_Affirm_Order_Bean> orders = new ArrayList<Sumit_Affirm_Order_Bean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and kept across onCreateView calls, so initViews and its
		// listeners run only on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order_list, null);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (BaseApplication.isLoggedIn()) {
			notLoginLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The adapter stays null until a page has been applied, so each resume before that
			// fetches page 1.
			if (adapter == null) {
				page = 1;
				httpRequest = new ApiClient(getActivity());
				orderListRequest = new OrderListRequest();
				requestOrders();
			}
			// While jumpToOrders is set, every resume reloads page 1, and ResetRefreshFlagTask
			// clears the flag 2000 ms later. If adapter was also null, two page-1 requests go out
			// on the same resume.
			if (BaseApplication.jumpToOrders) {
				listView.postDelayed(new ResetRefreshFlagTask(this), 2000);
				page = 1;
				if (httpRequest == null) {
					httpRequest = new ApiClient(getActivity());
				}
				if (orderListRequest == null)
					orderListRequest = new OrderListRequest();
				requestOrders();
			}
		} else {
			notLoginLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.order_list_view_from_finish);
		notLoginLayout = (LinearLayout) rootView.findViewById(R.id.not_login_layout);
		loginButton = (Button) rootView.findViewById(R.id.login_button);
		loginButton.setOnClickListener(new AllOrderListLoginClickListener(this));

		if (BaseApplication.isLoggedIn()) {
			notLoginLayout.setVisibility(View.GONE);
		}

		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setVisibility(View.VISIBLE);

		emptyLayout = (LinearLayout) rootView.findViewById(R.id.no_network_layout);
		emptyLayout.setVisibility(View.GONE);
	}

	private void requestOrders() {
		// getUid() must hold a numeric string or parseInt throws. The page goes as text, e.g.
		// page 3 becomes "3".
		orderListRequest.setUserId(Integer.parseInt(BaseApplication.getUid()));
		orderListRequest.setPageIndex(page + "");
		orderListRequest.setOrderStatus(orderStatus);
		orderListRequest.setPageSize(10);
		httpRequest.setOrderListCallback(new AllOrderListLoadCallback(this));
		httpRequest.getOrderList(orderListRequest);
		// The item listener is replaced on every request. It reads orders at tap time, so it
		// follows whatever list the callback last stored.
		listView.setOnItemClickListener(new AllOrderListItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		page = 1;
		this.requestOrders();
		// stopRefresh runs as soon as requestOrders returns, not from the reply callback.
		this.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// For example, after page 3 was shown, load-more asks for page 4, and the callback appends
		// it unless totalPages is below 4.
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
		emptyLayout = null;
		notLoginLayout = null;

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
