package com.ixtalin.View.XList_View;

import android.view.View;

/**
 * A tap on the footer loads more, the same as pulling it up.
 */
class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView xListView) {
		this.listView = xListView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
