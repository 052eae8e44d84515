/*
 * Binds product beans to list rows showing an image loaded by Universal Image Loader, a name, a
 * price, a struck-through retail price, the in-cart count and add and reduce buttons. Rows whose
 * bean has a null name show only item_layout and skip all other binding. Each bind attaches a new
 * CartAddClickListener and CartReduceClickListener for the position. Both listeners receive this
 * adapter, so they can use its package fields (holder, quantity, availableStock, cartCount,
 * requestedQuantity, http).
 */
package com.ixtalin.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.GoodsBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.R;
import com.ixtalin.Utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Holder of the row bound most recently by getView.
	 */
	ProductListViewHolder holder;
	/**
	 * The initial empty list is replaced by the constructor argument.
	 */
	List<GoodsBean> products=new ArrayList<GoodsBean>();
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	int quantity;
	int availableStock;
	int cartCount;
	int requestedQuantity;
	ApiClient http;

	public ProductListAdapter(Context context, List<GoodsBean> products) {
		this.context = context;
		this.products = products;
		imageLoader=com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		http = new ApiClient(this.context);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the other list adapters here, returns the product bean itself.
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder=new ProductListViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.productslist_item, null);
			holder.image= (ImageView) convertView.findViewById(R.id.item_img);
			holder.nameView=(TextView)convertView.findViewById(R.id.cartitem_text_title);
			holder.priceView=(TextView)convertView.findViewById(R.id.cartitem_text_price);
			holder.oldPriceView=(TextView)convertView.findViewById(R.id.cartitem_text_oldprice);
			holder.retailPriceView=(TextView)convertView.findViewById(R.id.cartitem_text_retailprice);
			holder.countView=(TextView)convertView.findViewById(R.id.product_count);
			holder.countLayout=(LinearLayout)convertView.findViewById(R.id.count_layout);
			holder.reduceButton=(Button)convertView.findViewById(R.id.cartitem_button_minus);
			holder.addButton=(Button)convertView.findViewById(R.id.cartitem_button_plus);
			holder.itemLayout=(LinearLayout)convertView.findViewById(R.id.item_layout);
			holder.actionLayout=(LinearLayout)convertView.findViewById(R.id.action_layout);
			convertView.setTag(holder);
		} else {
			holder = (ProductListViewHolder) convertView.getTag();
		}
		// A bean with a null name shows item_layout and hides action_layout; its text, image,
		// listeners and counts are left as the recycled row had them.
		if (products.get(position).getName() == null) {
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.actionLayout.setVisibility(View.GONE);
		}else{
			holder.itemLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.VISIBLE);
		// The old image is cleared first so a recycled row does not show the previous product
		// while the new one loads, nor when the new one has no image.
		holder.image.setImageDrawable(null);
		// Without an image URL, any load still pending for this ImageView is cancelled, so a load
		// begun for the row's previous product cannot finish into it.
		if(products.get(position).getImageUrl()!=null){
			imageLoader.displayImage(products.get(position).getImageUrl(), holder.image, BaseApplication.imageOptions);
		}else{
			imageLoader.cancelDisplayTask(holder.image);
		}
		// Working counters are reset on every bind.
		quantity=0;
		availableStock=0;
		holder.addButton.setOnClickListener(new CartAddClickListener(this, position));
		cartCount=0;
		holder.reduceButton.setOnClickListener(new CartReduceClickListener(this, position));
		// setFlags sets the paint's whole flag set to strike-through only.
		holder.retailPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		if(!products.get(position).getName().equals("")||products.get(position).getName()!=null){
			holder.nameView.setText(products.get(position).getName());
		}
		// A null or empty price clears the view, so a recycled row does not keep the previous
		// product's price; otherwise the formatted price goes into oldPriceView.
		if(products.get(position).getPrice()==null||products.get(position).getPrice().equals("")){
			holder.oldPriceView.setText("");
		}else{
			holder.oldPriceView.setText(DateUtils.formatMoney(products.get(position).getPrice()));
		}
		if(products.get(position).getRetailPrice()==null||products.get(position).getRetailPrice().equals("")){
			  holder.retailPriceView.setText("");
		}else{
			  // The retail price is prefixed with the label "零售价:¥".
			  holder.retailPriceView.setText("零售价:¥"+DateUtils.formatMoney(products.get(position).getRetailPrice()));
		}
		  // A product already in the cart shows its count and the reduce button, e.g. a cart
		  // quantity of 2 shows "2"; at 0 both are hidden, leaving only the add button.
		  if(products.get(position).getCartQuantity()>0){
			    holder.reduceButton.setVisibility(View.VISIBLE);
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText(""+products.get(position).getCartQuantity());
			}else{
				holder.countView.setVisibility(View.GONE);
				holder.reduceButton.setVisibility(View.GONE);
			}
		  if(products.get(position).getCartQuantity()>0){
			    holder.reduceButton.setVisibility(View.VISIBLE);
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText(""+products.get(position).getCartQuantity());
			}else{
				holder.countView.setVisibility(View.GONE);
				holder.reduceButton.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Shows a dialog titled "提示" with the message "需从购物车删除"; its only button uses
	 * DialogCloseClickListener.
	 */
	protected void showDeleteHintDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle("提示");
		builder.setMessage("需从购物车删除");
		builder.setNegativeButton("确定", new DialogCloseClickListener(this));
		builder.show();
	}
}
