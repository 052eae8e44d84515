/*
 * Lists the products of one order. Each row shows the product name, the quantity prefixed with "x"
 * and the real amount formatted as money. A new row is inflated with its views cached in an
 * OrderProductViewHolder tag, and a recycled row reuses that holder.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtalin.Bean.CreateOrder_ProductList_Bean;
import com.ixtalin.R;
import com.ixtalin.Utils.DateUtils;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {
	private List<CreateOrder_ProductList_Bean> products;
	private Context context;
	private OrderProductViewHolder holder;

	public OrderProductAdapter(Context context, List<CreateOrder_ProductList_Bean> products) {
		this.context = context;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the product bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new OrderProductViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.order_product_cell, null);		
			holder.nameView = ((TextView) convertView.findViewById(R.id.order_product_name));
			holder.quantityView = ((TextView) convertView.findViewById(R.id.text_quantity));
			holder.amountView = ((TextView) convertView.findViewById(R.id.text_amount));
			convertView.setTag(holder);
		} else {
			holder = (OrderProductViewHolder) convertView.getTag();
		}
		if (products.size() > 0) {
			// Appending "" makes a String; a null name shows as the text "null".
			holder.nameView.setText(products.get(position).getProductName() + "");
			// Example: quantity 3 is shown as "x3".
			holder.quantityView.setText("x" + products.get(position).getQuantity());
			// The amount is turned into a string before formatMoney receives it.
			holder.amountView.setText(DateUtils.formatMoney(products.get(position).getRealAmt() + ""));
		}
		return convertView;
	}
}
