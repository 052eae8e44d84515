/*
 * Polls a MyScrollView every 5 ms while its scroll offset keeps changing, stops once two reads
 * match, and reports each read offset to the view's listener.
 */
package com.ixtalin.View;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

	final MyScrollView scrollView;
	ScrollHandler(MyScrollView view) {
		scrollView = view;
	}

	@Override
	public void handleMessage(Message message) {
		int scrollY = scrollView.getScrollY();
		if (scrollView.scrollY != scrollY) {
			scrollView.scrollY = scrollY;
			scrollView.handler.sendMessageDelayed(scrollView.handler
					.obtainMessage(), 5L);
		}
		if (scrollView.scrollListener != null)
			scrollView.scrollListener.onScrollChanged(scrollY);
	}
}
