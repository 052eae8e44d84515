/*
 * Binds cart items to list rows showing name, formatted price and quantity, with minus and plus
 * buttons. Each bind attaches a fresh DecreaseClickListener and IncreaseClickListener for that
 * position. These listeners and their server callbacks share state through this adapter's package
 * fields rather than through arguments. They also call quantityListener directly, so
 * setQuantityListener must be called before any quantity change completes.
 */
package com.ixtalin.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.Bean.CartItem;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.R;
import com.ixtalin.Utils.DateUtils;

import java.util.List;

public class CartAdapter extends BaseAdapter{
   Context context;
   List<CartItem> items;
   /**
    * Holder of the row bound most recently by getView; the click listeners and callbacks read and
    * update its views.
    */
   CartViewHolder holder;
   QuantityChangeListener quantityListener;
   ApiClient http;
   int stock;
   int requestedQuantity;
   /**
    * Working quantity: a click listener copies the item's quantity here and moves it by one, and
    * the server callback writes it back into the item.
    */
   int cartCount;

	public CartAdapter(Context context,List<CartItem> items) {
		this.context=context;
		this.items=items;
		http=new ApiClient(this.context);
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the CartItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder=new CartViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.cart_item, null);
			holder.nameView=(TextView)convertView.findViewById(R.id.cart_item_title);
			holder.priceView=(TextView)convertView.findViewById(R.id.cart_item_price);
			holder.quantityView=(TextView)convertView.findViewById(R.id.product_count);
			holder.minusButton=(Button)convertView.findViewById(R.id.cartitem_button_minus);
			holder.plusButton=(Button)convertView.findViewById(R.id.cartitem_button_plus);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}
		if(items.size()>0){
			// cartCount and stock are reset on every bind; the click listeners set them again from
			// the item before use.
			cartCount=0;
			holder.minusButton.setOnClickListener(new DecreaseClickListener(this, position));
			stock=0;
			cartCount=0;
			holder.plusButton.setOnClickListener(new IncreaseClickListener(this, position));
			holder.nameView.setText(items.get(position).getName());
			holder.priceView.setText(""+DateUtils.formatMoney(items.get(position).getPrice()+""));
			holder.quantityView.setText(""+items.get(position).getQuantity());
		}
		return convertView;
	}

    final void showMinQuantityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("提示");
        builder.setMessage("最小购买数量为1");
        builder.setNegativeButton("确定", new MinQuantityDialogListener(this));
        builder.show();
    }

    public void setQuantityListener(QuantityChangeListener listener) {
        this.quantityListener = listener;
    }
}
