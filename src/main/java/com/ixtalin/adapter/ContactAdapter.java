/*
 * Lists saved ShippingAddressBean contacts in contact_list_row rows. Each row shows the name, a
 * form of address derived from the sex field, the mobile number and a combined address line. Rows
 * are recycled through a ContactViewHolder in the view tag. The global
 * BaseApplication.isChoosingAddress flag decides whether the default icon is hidden, so it must be
 * set before the list binds.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShippingAddressBean;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

	private Context context;
	private List<ShippingAddressBean> contacts;
	private ContactViewHolder holder;
	
	public ContactAdapter(Context context,List<ShippingAddressBean> contactInfos) {
        this.context = context;
        this.contacts = contactInfos;        
    }
    
    @Override
	public int getCount() {
    	
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// On first use of a row, the layout is inflated and its five views are found once and kept
		// in the tag.
		if (convertView == null) {
			holder = new ContactViewHolder(this);			
						
			convertView =  LayoutInflater.from(context).inflate(R.layout.contact_list_row, null);    		
				    
	        holder.nameView = (TextView) convertView.findViewById(R.id.name_view);		
			holder.genderView = (TextView) convertView.findViewById(R.id.gender_view);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone_view);
			
			holder.detailView = (TextView) convertView.findViewById(R.id.detail_view);	
			holder.defaultIcon = (ImageView) convertView.findViewById(R.id.default_icon);
			
			convertView.setTag(holder);	 
	        	
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		if(contacts.size()>0){
			// This branch only hides the icon, and nothing in getView shows it again, so once
			// hidden it stays hidden on that recycled row.
			if(BaseApplication.isChoosingAddress){
			  holder.defaultIcon.setVisibility(View.GONE);
			}
			holder.nameView.setText(contacts.get(position).getName());
			// getSexName() is compared with three literals. For any other value the gender text is
			// left as it was, which on a recycled row is the previous contact's.
			if(contacts.get(position).getSexName().equals("男"))
			     holder.genderView.setText("先生");
			else if(contacts.get(position).getSexName().equals("女"))
				holder.genderView.setText("女士");
			else if(contacts.get(position).getSexName().equals("未知"))
				holder.genderView.setText("  ");
			
			holder.phoneView.setText(contacts.get(position).getMobile());
			// The detail line joins the two address parts with a comma: "A" and "B" give "A,B".
			holder.detailView.setText(contacts.get(position).getAddress()+","+contacts.get(position).getDetailedAddress());
		}		
		
		return convertView;
	}
	
	

}
