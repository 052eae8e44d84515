package com.ixtalin.View.Swipemenulistview;

/**
 * Called once for each row view the list builds; the items added to the menu are shown, in order,
 * when that row is swiped to the left.
 */
public interface SwipeMenuCreator {

	public void create(SwipeMenu menu);
}
