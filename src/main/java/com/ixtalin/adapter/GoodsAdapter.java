/*
 * Shows a list of CollectBean goods in goods_item rows with the name, price, struck-through retail
 * price and an image loaded by the Universal Image Loader singleton. Rows are recycled through a
 * GoodsViewHolder kept in the view tag. Each bind gives the buy button a fresh
 * GoodsBuyClickListener for that position, which sends a one-unit add-to-cart request for that
 * item.
 */
package com.ixtalin.adapter;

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

import com.ixtalin.R;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CollectBean;
import com.ixtalin.Utils.DateUtils;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	/**
	 * Package-visible so GoodsBuyClickListener can reach the context and the goods list.
	 */
	Context context;
	List<CollectBean> goods;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private GoodsViewHolder holder;
	
	public GoodsAdapter(Context context,List<CollectBean> goods) {
       
        this.goods = goods;
        this.context = context;
        
        // getInstance returns the shared loader, which must be configured before displayImage is
        // called.
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

	
	public int getCount() {
		
		return goods.size();
	}

	
	public Object getItem(int position) {
		
		return position;
	}

	
	public long getItemId(int position) {
		
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		
		if (convertView == null) {		
			
			holder = new GoodsViewHolder(this);
			convertView =  LayoutInflater.from(context).inflate(R.layout.goods_item, null);    
			    
	        // Bind the widgets in layout
			holder.image = (ImageView) convertView.findViewById(R.id.goods_icon);
			   
			holder.nameView = (TextView) convertView.findViewById(R.id.goods_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			holder.salePriceView = (TextView) convertView.findViewById(R.id.goods_sale_price);
			holder.retailPriceView = (TextView) convertView.findViewById(R.id.goods_retail_price);
			holder.stockView = (TextView) convertView.findViewById(R.id.goods_stock);
			holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.goods_action);
			holder.detailButton = (Button) convertView.findViewById(R.id.goods_detail_button);
			holder.buyButton = (Button) convertView.findViewById(R.id.goods_buy_button);
			
			convertView.setTag(holder);	     		
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		if(goods.size()>0){
		
			// The retail price is drawn struck through on every bind, whether the row is new or
			// recycled.
			holder.retailPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.nameView.setText(goods.get(position).getName());
			// Both prices go through DateUtils.formatMoney, and the retail one gets a fixed
			// prefix.
			holder.salePriceView.setText(DateUtils.formatMoney((goods.get(position).getPrice())));
			holder.retailPriceView.setText("零售价:"+DateUtils.formatMoney(goods.get(position).getRetailPrice()));
			
			// Loading is skipped when the item has no image URL; a recycled row then drops the
			// previous item's image.
			if(goods.get(position).getImageUrl()!=null)
			   imageLoader.displayImage(goods.get(position).getImageUrl(), holder.image,BaseApplication.imageOptions);
			else {
			   // Cancelling the pending load stops an earlier request on a recycled row from
			   // setting its image after it is cleared.
			   imageLoader.cancelDisplayTask(holder.image);
			   holder.image.setImageDrawable(null);
			}
			
		    // A new listener is attached on each bind so a recycled button sends the current
		    // position, not the one it was first bound to.
		    holder.buyButton.setOnClickListener(new GoodsBuyClickListener(this,position));
		}	
		
		
		return convertView;
	}

	
	

}
