/*
 * Turns the first swipe-menu action on a message row into a delete request. The callback, bound to
 * that row's position, is registered before the message id is sent.
 */
package com.ixtalin.Activity;

import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItemClickListener;

class MessageSwipeItemListener implements SwipeMenuItemClickListener {
	final Home_Message_Inform_Activity activity;

	MessageSwipeItemListener(Home_Message_Inform_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Other menu indices are ignored.
		switch (index) {
		case 0:
			activity.messageRequest.setDeleteMessageCallback(new MessageDeleteCallback(this, position));
			activity.messageRequest.deleteMessage(activity.messages.get(position).getMessageId());
			break;
		}
	}
}
