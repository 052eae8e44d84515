/*
 * Backs a filtered list of POI suggestions, each row showing the place name and the city joined to
 * the address. Filtering goes through one lazily created PoiSearchFilter, which replaces this
 * adapter's pois field with its results. setPois swaps in a new list directly.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ixtalin.R;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter implements Filterable {
	/**
	 * Package-visible so PoiSearchFilter can read it for its snapshot and overwrite it with filter
	 * results.
	 */
	List<PoiInfo> pois;
	private PoiSearchViewHolder holder;
	private PoiSearchFilter filter;
	private Context context;

	public PoiSearchAdapter(Context context, List<PoiInfo> pois) {
		this.pois = pois;
		this.context = context;
	}

	@Override
	public int getCount() {
		return pois.size();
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
		if (convertView == null) {
			holder = new PoiSearchViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.poi_list_cell2, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.text_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.text_address);
			convertView.setTag(holder);
		} else {
			holder = (PoiSearchViewHolder) convertView.getTag();
		}
		if (pois.size() > 0) {
			holder.nameView.setText(pois.get(position).name);
			// City and address are joined with no separator, e.g. "A" and "B" show as "AB".
			holder.addressView.setText(pois.get(position).city
					+ pois.get(position).address);
		}
		return convertView;
	}

	@Override
	public Filter getFilter() {
		// Created once and reused; its snapshot of pois is taken on its first run only, so a list
		// passed to setPois afterwards is not what later filtering searches.
		if (filter == null) {
			filter = new PoiSearchFilter(this);
		}
		return filter;
	}

	public void setPois(List<PoiInfo> pois) {
		this.pois = pois;

		notifyDataSetChanged();
	}

}
