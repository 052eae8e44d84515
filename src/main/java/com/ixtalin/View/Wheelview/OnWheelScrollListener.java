package com.ixtalin.View.Wheelview;

/**
 * Told when the user starts turning a wheel and when it has come to rest on an item (after any
 * fling and the snap to the nearest item).
 */
public interface OnWheelScrollListener {

	public void onScrollingStarted(WheelView wheel);

	public void onScrollingFinished(WheelView wheel);
}
