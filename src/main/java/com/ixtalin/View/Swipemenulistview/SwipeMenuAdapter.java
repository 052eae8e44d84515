/*
 * getView does the wrapping: it asks the screen's adapter for the row's content, passing in the
 * content of a recycled row for reuse. Each new SwipeMenuLayout gets a menu from the list's
 * creator. It also stamps each row with its position, which menu clicks and swipe callbacks
 * report.
 */
package com.ixtalin.View.Swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps each row of the screen's adapter in a SwipeMenuLayout carrying a menu from the list's
 * creator. Everything else, including change notifications, goes straight to the screen's adapter.
 */
class SwipeMenuAdapter implements WrapperListAdapter {
	private final SwipeMenuListView listView;
	private final ListAdapter adapter;

	SwipeMenuAdapter(SwipeMenuListView listView, ListAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list only recycles views this method returned, so convertView is either null or a
		// SwipeMenuLayout.
		SwipeMenuLayout row = (SwipeMenuLayout) convertView;
		View content = adapter.getView(position, row == null ? null : row.contentView, parent);
		if (row == null) {
			row = new SwipeMenuLayout(listView, content);
		} else {
			// A recycled row comes back closed, with the new content.
			row.setContent(content);
			row.swipeTo(0);
		}
		// A row's menu is built once and kept through recycling, so the creator runs once per row
		// view; with no creator, the row gets no menu and cannot be swiped.
		if (row.menu == null && listView.menuCreator != null) {
			SwipeMenu menu = new SwipeMenu();
			listView.menuCreator.create(menu);
			row.setMenu(menu);
		}
		// Reset on every bind, because a recycled row may now show a different item.
		row.position = position;
		return row;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}
}
