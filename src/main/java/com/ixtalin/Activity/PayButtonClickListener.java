/*
 * Sends the user from the order detail to Submit_Affirm_Order_Activity to pay an unpaid order. It
 * passes the order code as "orderid" and getRealTotalAmt() as "price".
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;

class PayButtonClickListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	private final Sumit_Affirm_Order_Bean bean;

	PayButtonClickListener(OrderDetailFragment fragment, Sumit_Affirm_Order_Bean bean) {
		this.fragment = fragment;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// Only the "待付款" status starts payment; any other status does nothing.
		if (bean.getPayStatusName().equals("待付款")) {
			Intent mIntent = new Intent(fragment.getActivity(), Submit_Affirm_Order_Activity.class);
			mIntent.putExtra("orderid", bean.getOrderCode());
			mIntent.putExtra("price", bean.getRealTotalAmt());
			fragment.startActivity(mIntent);
		} else if (bean.getPayStatusName().equals("已完成")) {

		}
	}
}
