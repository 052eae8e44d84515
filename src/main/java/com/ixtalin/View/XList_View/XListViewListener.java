package com.ixtalin.View.XList_View;

/**
 * Called by XListView when the header is pulled past its height and let go (refresh), and when the
 * footer is pulled up, tapped or the list stops at its end (load more).
 */
public interface XListViewListener {

	public void onRefresh();

	public void onLoadMore();
}
