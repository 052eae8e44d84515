package com.ixtalin.View.Swipemenulistview;

/**
 * position is the row's index in the screen's own adapter (headers not counted); index is the
 * item's place in the menu, in the order the creator added them.
 */
public interface SwipeMenuItemClickListener {

	public void onMenuItemClick(int position, SwipeMenu menu, int index);
}
