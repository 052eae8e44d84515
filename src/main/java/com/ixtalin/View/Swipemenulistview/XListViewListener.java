package com.ixtalin.View.Swipemenulistview;

/**
 * The refresh and load-more callbacks of SwipeMenuListView: onRefresh() and onLoadMore(), the same
 * as XListView's, which SwipeMenuListView extends.
 */
public interface XListViewListener extends com.ixtalin.View.XList_View.XListViewListener {
}
