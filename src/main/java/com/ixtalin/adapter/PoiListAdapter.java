/*
 * Shows Baidu map search results (PoiInfo) as rows of name and address. A new row is inflated with
 * its views cached in a PoiListViewHolder tag. Every bind hides the row's extra text view and
 * fills the name and address from the result at that position.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ixtalin.R;

import java.util.List;

public class PoiListAdapter extends BaseAdapter{
	private List<PoiInfo> pois;
	private PoiListViewHolder holder;
	private Context context;
	public PoiListAdapter(Context context,List<PoiInfo> pois) {
		this.context=context;
		this.pois=pois;
	}
	@Override
	public int getCount() {
		return pois.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the PoiInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.poi_list_cell, null);
			holder=new PoiListViewHolder(this);
			holder.hiddenView=(TextView)convertView.findViewById(R.id.text_hidden);
			holder.nameView=(TextView)convertView.findViewById(R.id.text_name);
			holder.addressView=(TextView)convertView.findViewById(R.id.text_address);		
			convertView.setTag(holder);
		} else {
			holder = (PoiListViewHolder) convertView.getTag();
		}
		// Rows are filled only when the list holds results.
		if (pois.size() > 0) {
			// Hidden on every bind, so no row in this list shows it.
			holder.hiddenView.setVisibility(View.GONE);
			holder.nameView.setText(pois.get(position).name);
			holder.addressView.setText(pois.get(position).address);
		}
		return convertView;
	}
}
