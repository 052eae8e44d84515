/*
 * Opens Product_Details_Activity for a tapped product row of the order detail, passing that line's
 * product code as "ProductCode".
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {
	final OrderDetailFragment fragment;
	private final Sumit_Affirm_Order_Bean bean;

	OrderDetailItemClickListener(OrderDetailFragment fragment, Sumit_Affirm_Order_Bean bean) {
		this.fragment = fragment;
		this.bean = bean;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent mIntent = new Intent(fragment.getActivity(), Product_Details_Activity.class);
		// Unlike the order lists, position indexes the detail list directly, with no offset.
		mIntent.putExtra("ProductCode", bean.getListOrderDetail().get(position).getProductCode());
		fragment.getActivity().startActivity(mIntent);
	}
}
