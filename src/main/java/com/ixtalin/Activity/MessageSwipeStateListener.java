/*
 * Receives swipe start and end events from the message list and ignores both.
 */
package com.ixtalin.Activity;

import com.ixtalin.View.Swipemenulistview.SwipeListener;

class MessageSwipeStateListener implements SwipeListener {
	final Home_Message_Inform_Activity activity;

	MessageSwipeStateListener(Home_Message_Inform_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}
}
