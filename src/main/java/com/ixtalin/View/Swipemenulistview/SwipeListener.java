package com.ixtalin.View.Swipemenulistview;

/**
 * Told when a row starts following a sideways swipe and when the finger lifts; position is the
 * row's index in the screen's own adapter.
 */
public interface SwipeListener {

	public void onSwipeStart(int position);

	public void onSwipeEnd(int position);
}
