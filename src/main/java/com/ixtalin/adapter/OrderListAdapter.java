/*
 * Fills a list row for each order bean with its code, status text, a product summary, the amount,
 * the order time and the shop name, then shows or hides the pay and cancel buttons by matching the
 * status text. Each row's click listeners keep only a position and read the order from the shared
 * list when tapped, so the list must still hold that order at that index. Tapping the row dials
 * the shop phone. Cancel asks for confirmation in a dialog before handing the order to a dialog
 * listener. Pay opens the order-submit activity for orders awaiting payment.
 */
package com.ixtalin.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Activity.Submit_Affirm_Order_Activity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.DialUtils;
import com.ixtalin.Utils.IpAddressUtils;

import java.util.List;

/**
 * Binds each order to a row with its pay and cancel buttons; tapping the row dials the shop.
 */
public class OrderListAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference; getCount, getView and every listener read it
	 * directly, so the caller's changes show on the next bind or click.
	 */
	List<Sumit_Affirm_Order_Bean> orders;

	/**
	 * A single scratch field, reassigned on every getView call, so it only refers to the row being
	 * bound during that call.
	 */
	private OrderViewHolder holder;
	/**
	 * Built once in the constructor and never cleared here; a cancel click only proceeds while it
	 * is non-null.
	 */
	ApiClient client;
	Context context;

	public OrderListAdapter(Context context, List<Sumit_Affirm_Order_Bean> list) {
		this.context = context;
		this.orders = list;
		client = new ApiClient(context);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the order bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row already carries its holder in the view tag, so only a new row is inflated
		// and has its child views looked up.
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listgrid_item_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.summaryView = (TextView) convertView.findViewById(R.id.price);
			holder.amountView = (TextView) convertView.findViewById(R.id.quantity);
			holder.timeView = (TextView) convertView.findViewById(R.id.old_price);
			holder.sourceView = (TextView) convertView.findViewById(R.id.badge);
			holder.payButton = (Button) convertView.findViewById(R.id.minus);
			holder.cancelButton = (Button) convertView.findViewById(R.id.plus);
			holder.container = (LinearLayout) convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// An empty list returns the row unbound; otherwise position must be a valid index, or get
		// throws IndexOutOfBoundsException.
		if(orders.size()>0){
			
		
		holder.titleView.setText("订单编号 : " + orders.get(position).getOrderCode());
		holder.subtitleView.setText(orders.get(position).getOrderStatusName());
       
		// 商品摘要：多件时显示“首件名称等N件商品”
		if (orders.get(position).getListOrderDetail().size() > 1) {
			// Example: three details with the first named Tea give "Tea等3件商品"; with no details
			// neither branch runs, and the summary keeps the recycled row's text.
			int num = orders.get(position).getListOrderDetail().size();
			String summary = (orders.get(position).getListOrderDetail().get(0)
					.getProductName()
					+ "等"
					+ num + "件商品");
			holder.summaryView.setText(summary);

		} else if (orders.get(position).getListOrderDetail().size() == 1) {

			holder.summaryView.setText(orders.get(position).getListOrderDetail()
					.get(0).getProductName());

		}
		// The amount is realTotalAmt formatted by DateUtils.formatMoney, prefixed with the yuan
		// sign.
		holder.amountView.setText("¥"
				+ DateUtils.formatMoney(orders.get(position).getRealTotalAmt()));

		// 显示订单时间
		holder.timeView.setText(DateUtils.formatTimestamp(orders.get(position)
				.getInOrderDate(), "MM月dd日  HH:mm"));

		// 显示订单来源
		holder.sourceView.setText("订单来源: "
				+ orders.get(position).getShopName());

		
		// New listeners are attached on every bind, so a recycled row never keeps the previous
		// order's position.
		holder.container.setOnClickListener(new PhoneClickListener(position));
		holder.cancelButton.setOnClickListener(new CancelClickListener(
				position));
		holder.payButton.setOnClickListener(new PayClickListener(
				position));
		
		// Button state is chosen by exact match on the status display text. Only the branches
		// below set visibility. Any other wording keeps whatever the recycled row last had.
		if (orders.get(position).getOrderStatusName().toString().equals("已完成")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
		}

		// Awaiting system confirmation: only cancel is offered, styled grey on the reason
		// background.
		if (orders.get(position).getOrderStatusName().toString()
				.equals("等待系统确认")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.VISIBLE);

			holder.cancelButton
					.setBackgroundResource(R.drawable.btn_reason_pic);
			holder.cancelButton.setTextColor(Color.rgb(163, 163, 163));
			holder.cancelButton.setText("取消订单");
			holder.subtitleView.setTextColor(Color.rgb(0, 0, 0));
		}

		// Awaiting payment is the only status that shows both buttons, with pay in orange (255,
		// 102, 0) and cancel in grey.
		if (orders.get(position).getOrderStatusName().toString()
				.equals("待付款")) {
			holder.payButton.setVisibility(View.VISIBLE);

			holder.payButton
					.setBackgroundResource(R.drawable.go_pay_pic);
			holder.payButton.setTextColor(Color.rgb(255, 102, 0));

			holder.payButton.setText("去付款");

			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.cancelButton
					.setBackgroundResource(R.drawable.btn_reason_pic);
			holder.cancelButton.setTextColor(Color.rgb(163, 163, 163));

			holder.cancelButton.setText("取消订单");

			holder.subtitleView.setTextColor(Color.rgb(0, 0, 0));
		}

		// In delivery: both buttons hidden, and the status text turns red (255, 23, 23) instead of
		// black.
		if (orders.get(position).getOrderStatusName().toString()
				.equals("配送中")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);

			holder.subtitleView.setTextColor(Color.rgb(255, 23, 23));

		}

		if (orders.get(position).getOrderStatusName().toString()
				.equals("交易关闭")) {
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);

			holder.subtitleView.setTextColor(Color.rgb(0, 0, 0));

		}

		if (orders.get(position).getOrderStatusName().toString()
				.equals("已取消")) {
			holder.subtitleView.setTextColor(Color.rgb(0, 0, 0));

			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);

		}

		// Unlike most branches, this one sets no status color, so the subtitle keeps the recycled
		// row's color.
		if (orders.get(position).getOrderStatusName().toString()
				.equals("准备出库")) {

			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);

		}}

		return convertView;

	}

	private class PhoneClickListener implements OnClickListener {
		private final int position;

		PhoneClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Dials only when the shop phone is non-null and non-empty; otherwise the tap does
			// nothing.
			if (orders.get(position).getShopPhone() != null
					&& !orders.get(position).getShopPhone().equals("")) {
				DialUtils.dial(context, orders.get(position).getShopPhone());

			}

		}
	}

	private class CancelClickListener implements OnClickListener {
		private final int position;

		CancelClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The uid from BaseApplication must parse as an int, or Integer.parseInt throws
			// NumberFormatException and no dialog appears. The order code and status are read at
			// click time.
			if (client != null) {

				// 拿到用户ID
				int userId = Integer.parseInt(BaseApplication.getUid());
				// 拿到Ip
				String ip = IpAddressUtils.getLocalIpAddress();
				// 设备号
				String deviceId = DateUtils.getDeviceName(context);
				// 订单号
				String orderCode = orders.get(position).getOrderCode();

				showCancelDialog(userId, ip, deviceId, orderCode, position,
				orders.get(position).getOrderStatusName());
				}
		}
	}

	/**
	 * Nothing is cancelled here; the user id, ip, device id, order code and status only reach
	 * CancelOrderClickListener when the confirm button is pressed.
	 */
	protected void showCancelDialog(final int userId, final String ip,
			final String deviceId, final String orderCode, final int position,
			final String status) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("是否要取消该订单?");
		builder.setPositiveButton("确认", new CancelOrderClickListener(this, userId,
				ip, deviceId, orderCode, status));
		builder.setNegativeButton("取消", new NoOpDialogClickListener(this));
		builder.show();
	}

	private class PayClickListener implements OnClickListener {
		private final int position;

		PayClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			

			 // Only the awaiting-payment status starts the submit activity, passing the order code
			 // as "orderid" and realTotalAmt as "price"; taps in any other status start nothing.
			 if (orders.get(position).getOrderStatusName().toString()
			 .equals("待付款")) {
				 Intent intent = new Intent(context,
				 Submit_Affirm_Order_Activity.class);
				 // 订单号
				 intent.putExtra("orderid", orders.get(position).getOrderCode());
				 // 金额
				 intent.putExtra("price", orders.get(position).getRealTotalAmt());
				 // No new-task flag is set, so the adapter's context must be an Activity for this
				 // start to succeed.
				 context.startActivity(intent);
			 }

			if (orders.get(position).getOrderStatusName().toString()
					.equals("已完成")) {
			}

			

		}

	}
	

}
