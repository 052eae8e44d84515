/*
 * Binds a list of ShippingAddressBean entries to rows of the contact_list_item2 layout. Inflated
 * rows are reused through an AddressViewHolder kept in each row's tag. The list is held by
 * reference, so changes the caller makes appear once the adapter is notified. An entry whose name
 * equals "当前" gets a visible prefix label, and every other row hides it.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Bean.ShippingAddressBean;

import java.util.List;

public class AddressAdapter   extends BaseAdapter {

	private Context context;
	private List<ShippingAddressBean> addresses;
	/**
	 * The holder of the row most recently bound by getView; each call overwrites it.
	 */
	private AddressViewHolder holder;
	
	public AddressAdapter(Context context,List<ShippingAddressBean> addresses) {
        this.context = context;
        this.addresses = addresses;        
    }
    
    @Override
	public int getCount() {
		return addresses.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position index itself, not the bean at that position.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle. The layout is inflated, its three
		// text views are found once and stored in the tag, so later recycled calls skip
		// findViewById.
		if(convertView==null){
			convertView =  LayoutInflater.from(context).inflate(R.layout.contact_list_item2, null);    
			holder = new AddressViewHolder(this);    		 
			holder.currentLabel = (TextView) convertView.findViewById(R.id.label_current); 
			holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
			holder.detailView = (TextView) convertView.findViewById(R.id.contact_info);   
			convertView.setTag(holder);     	
		}else{
			holder = (AddressViewHolder) convertView.getTag();
		}
		if(addresses.size()>0){	
			// Both branches set the name and detail texts, and only the label's visibility
			// differs. A recycled row that showed the label therefore hides it again for an
			// ordinary entry. getName() is dereferenced here, so an entry with a null name throws
			// a NullPointerException.
			if(addresses.get(position).getName().toString().equals("当前")){
				holder.currentLabel.setVisibility(View.VISIBLE);
				holder.currentLabel.setText("当前:");
			    holder.nameView.setText(addresses.get(position).getAddress());
				holder.detailView.setText(addresses.get(position).getDetailedAddress());
			}else{
				holder.currentLabel.setVisibility(View.GONE);
				holder.nameView.setText(addresses.get(position).getAddress());
				holder.detailView.setText(addresses.get(position).getDetailedAddress());
			}
		}
		return convertView;
	}

}
