/*
 * Loads one order by the "ordercade" extra of the host activity's intent and fills the detail
 * screen with it. Each onResume sends a new request. OrderDetailLoadCallback passes a non-null
 * reply to showOrder, which sets the product list, amounts, contact and payment fields, and the
 * pay button. showOrder also stores the order's status list in the static orderStatusList, which
 * OrderStatusListFragment reads on its own resume.
 */
package com.ixtalin.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Bean.Order_Detais_Status_Bean;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ListViewUtils;
import com.ixtalin.adapter.OrderProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment {
	private View rootView;

	private ListView productList;
	private TextView preferentialAmount;
	private TextView realTotalAmount;
	private TextView orderCodeView;
	private TextView dateView;
	private TextView payTypeView;
	private TextView payStatusView;
	private TextView linkNameView;
	private TextView mobileView;
	private TextView addressView;
	private TextView noteView;
	private TextView shopNameView;
	private Button payButton;

	/**
	 * Static so OrderStatusListFragment can read it. It holds the status list of the order shown
	 * last.
	 */
	public static List<Order_Detais_Status_Bean> orderStatusList = new ArrayList<Order_Detais_Status_Bean>();
	/**
	 * Orange, rgb(255,102,0), applied when the pay button is shown.
	 */
	private int payButtonColor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once, so the views found in initViews stay bound across onCreateView calls.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_order_detail, null);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume means a return from another screen, such as the payment screen
		// opened by the pay button, shows the order as the server now reports it.
		loadOrderDetail();
	}

	private void loadOrderDetail() {
		String orderCode = getActivity().getIntent().getExtras().getString("ordercade");
		ApiClient httpRequest = new ApiClient(getActivity());
		httpRequest.setOrderDetailCallback(new OrderDetailLoadCallback(this));
		// The order code comes from the extra set by the list item listeners. The user id parse
		// throws if getUid() is not numeric.
		httpRequest.getOrderDetail(orderCode, Integer.parseInt(BaseApplication.getUid()));
	}

	@SuppressLint("ResourceAsColor")
	protected void showOrder(Sumit_Affirm_Order_Bean order) {
		// productList is null only before initViews has run.
		if (productList != null) {
			// An empty detail list leaves the previous adapter in place.
			if (order.getListOrderDetail().size() > 0) {
				OrderProductAdapter productListAdapter = new OrderProductAdapter(getActivity(),
						order.getListOrderDetail());
				productList.setAdapter(productListAdapter);
				ListViewUtils.setListViewHeight(productList);
			}

			// Each amount goes through String.valueOf and then formatMoney. The StringBuilder
			// around it yields the same string.
			preferentialAmount
					.setText(DateUtils.formatMoney(new StringBuilder(String.valueOf(order.getPreferentialAmt()))
							.toString()));
			realTotalAmount.setText(DateUtils.formatMoney(new StringBuilder(String.valueOf(order.getRealTotalAmt()))
					.toString()));
			orderCodeView.setText(order.getOrderCode());
			dateView.setText(DateUtils.formatTimestamp(order.getInOrderDate(), "MM月dd日  HH:mm"));
			payTypeView.setText(order.getChannelPayTypeName());
			payStatusView.setText(order.getPayStatusName());
			linkNameView.setText(order.getLinkName());
			mobileView.setText(order.getMobile());
			addressView.setText(order.getAddress());
			noteView.setText(order.getNote());
			shopNameView.setText(order.getShopName());

			// The button shows only for online payment ("在线支付") with status "待付款". Even then, the
			// "已取消" check below hides it again.
			if (order.getChannelPayTypeName().equals("在线支付")) {
				if (order.getPayStatusName().equals("待付款")) {
					payButton.setVisibility(View.VISIBLE);
					payButtonColor = Color.rgb(255, 102, 0);
					payButton.setBackgroundColor(payButtonColor);
					payButton.setText("立即支付");
				} else {
					payButton.setVisibility(View.GONE);
				}
			} else {
				payButton.setVisibility(View.GONE);
			}

			// The listener is attached whether or not the button is visible; it checks the pay
			// status itself.
			payButton.setOnClickListener(new PayButtonClickListener(this, order));

			// An empty status list replaces the previous order's list too.
			orderStatusList = order.getListStatus();

			if (order.getOrderStatusName().equals("已取消")) {
				payButton.setVisibility(View.GONE);
			}

			// Rows map one to one onto getListOrderDetail, which the item listener indexes by
			// position.
			productList.setOnItemClickListener(new OrderDetailItemClickListener(this, order));
		}
	}

	private void initViews() {
		productList = (ListView) rootView.findViewById(R.id.product_list);
		preferentialAmount = (TextView) rootView.findViewById(R.id.preferential_amount);
		realTotalAmount = (TextView) rootView.findViewById(R.id.real_total_amount);
		orderCodeView = (TextView) rootView.findViewById(R.id.order_code);
		dateView = (TextView) rootView.findViewById(R.id.inorder_date);
		payTypeView = (TextView) rootView.findViewById(R.id.pay_type);
		payStatusView = (TextView) rootView.findViewById(R.id.pay_status);
		linkNameView = (TextView) rootView.findViewById(R.id.link_man);
		mobileView = (TextView) rootView.findViewById(R.id.mobile);
		addressView = (TextView) rootView.findViewById(R.id.address);
		noteView = (TextView) rootView.findViewById(R.id.note);
		shopNameView = (TextView) rootView.findViewById(R.id.shop_name);
		payButton = (Button) rootView.findViewById(R.id.pay_button);
	}
}
