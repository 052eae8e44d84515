/*
 * Lists StoreLocation entries in shop_item rows with a prefixed name, the address and the opening
 * hours. Each row's call button gets a PhoneCallClickListener holding that shop's phone number.
 * Rows are recycled through a ShopViewHolder kept in the view tag.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Bean.StoreLocation;

import java.util.List;

public class ShopAdapter extends BaseAdapter {

	/**
	 * Package-visible so PhoneCallClickListener can dial with it.
	 */
	Context context;
	private List<StoreLocation> shops;
	private ShopViewHolder holder;
    /**
     * Holds the phone of the last bound row only; each listener keeps its own copy.
     */
    private String phone;
	public ShopAdapter(Context context,List<StoreLocation> shops) {
       
        this.shops = shops;
        this.context = context;        
     
    }

	
	public int getCount() {
		
		return shops.size();
	}

	
	public Object getItem(int position) {
		
		return position;
	}

	
	public long getItemId(int position) {
		
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
				
		// New rows are inflated and their views looked up once; recycled rows take the holder from
		// the tag.
		if (convertView == null) {		
			
			holder = new ShopViewHolder(this);
			convertView =  LayoutInflater.from(context).inflate(R.layout.shop_item, null);    
			    
	        // Bind the widgets in layout
			holder.nameView = (TextView) convertView.findViewById(R.id.shop_name);
			
			holder.imageView = (ImageView) convertView.findViewById(R.id.shop_image);		
			holder.addressView = (TextView) convertView.findViewById(R.id.shop_address);
			holder.callButton = (ImageButton) convertView.findViewById(R.id.shop_call_button);
			holder.ownerView = (TextView) convertView.findViewById(R.id.shop_owner);
			holder.hoursView = (TextView) convertView.findViewById(R.id.shop_hours);
			
			convertView.setTag(holder);	     		
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		if(shops.size()>0){
			
			// The shop name is shown after a fixed prefix, and the hours after a label.
			holder.nameView.setText("示例商店-"+shops.get(position).getName());
			
			holder.addressView.setText(shops.get(position).getAddress());
			phone = shops.get(position).getPhone();
			// A new listener on each bind keeps the call button in step with the shop now shown on
			// a recycled row.
			holder.callButton.setOnClickListener(new PhoneCallClickListener(this,phone));
			holder.hoursView.setText("营业时间:"+shops.get(position).getHours());
			
		}	
		
		return convertView;
	}

	
	

}
