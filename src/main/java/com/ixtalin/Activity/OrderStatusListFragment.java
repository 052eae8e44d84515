/*
 * Shows the status history of the order last displayed by OrderDetailFragment, read from its
 * static orderStatusList. The list is checked on every resume, so it only fills once the detail
 * reply has arrived before that resume.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseFragment;

public class OrderStatusListFragment extends BaseFragment {
	private View rootView;

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_order_status, null);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadStatusList();
	}

	private void loadStatusList() {
		// With an empty list no adapter is set, and the ListView keeps what it showed before.
		if (OrderDetailFragment.orderStatusList.size() > 0) {
			OrderStatusAdapter adapter = new OrderStatusAdapter(this);
			listView.setAdapter(adapter);
		}
	}

	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.order_status_list_view);
	}
}
