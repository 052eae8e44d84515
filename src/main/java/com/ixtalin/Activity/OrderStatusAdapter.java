/*
 * Turns the static OrderDetailFragment.orderStatusList into rows of the order status list, one row
 * per entry, each filled with two name texts and a time text. Rows are inflated once and then
 * recycled through an OrderStatusViewHolder stored as the row view's tag.
 */
package com.ixtalin.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalin.R;

class OrderStatusAdapter extends BaseAdapter {
	final OrderStatusListFragment fragment;
	/**
	 * Holder of the row being bound, reassigned on each getView call.
	 */
	private OrderStatusViewHolder holder;

	OrderStatusAdapter(OrderStatusListFragment orderStatusListFragment) {
		fragment = orderStatusListFragment;
	}

	@Override
	public int getCount() {
		// The row count is read from the shared static list at each call, not from a copy.
		return OrderDetailFragment.orderStatusList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position itself rather than the status entry, so callers index
		// orderStatusList directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means there is no recycled row: one is inflated, its six views are
		// found once and stored as the tag, so later calls skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment
					.getActivity()).inflate(R.layout.orderstatus_listitem, null);
			holder = new OrderStatusViewHolder(this);
			holder.imageLeft = (ImageView) convertView
					.findViewById(R.id.iv_order_statusline_left);
			holder.imageCenter = (ImageView) convertView
					.findViewById(R.id.iv_order_statusline_center);
			holder.imageRight = (ImageView) convertView
					.findViewById(R.id.iv_order_statusline_right);
			holder.name1Text = (TextView) convertView
					.findViewById(R.id.tv_order_status_txt_1);
			holder.dateTimeText = (TextView) convertView
					.findViewById(R.id.tv_order_status_text_time);
			holder.name2Text = (TextView) convertView
					.findViewById(R.id.tv_order_status_txt_2);
			convertView.setTag(holder);
		} else {
			holder = (OrderStatusViewHolder) convertView.getTag();
		}

		// The three line images are looked up but never set here; only the texts change from row
		// to row.
		holder.name1Text.setText(OrderDetailFragment.orderStatusList.get(
				position).getName1());
		holder.name2Text.setText(OrderDetailFragment.orderStatusList.get(
				position).getName2());
		holder.dateTimeText.setText(OrderDetailFragment.orderStatusList.get(
				position).getDateTime());

		return convertView;
	}
}
