package com.ixtalin.View.Swipemenulistview;

import android.view.View;

/**
 * Reports a menu item's click with its row's position and its own index, then closes the menu.
 */
class MenuItemClickListener implements View.OnClickListener {
	final SwipeMenuLayout row;
	final int index;

	MenuItemClickListener(SwipeMenuLayout swipeMenuLayout, int index) {
		this.row = swipeMenuLayout;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (row.listView.menuItemClickListener != null) {
			row.listView.menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
		}
		row.listView.closeOpenMenu();
		row.smoothTo(0);
	}
}
