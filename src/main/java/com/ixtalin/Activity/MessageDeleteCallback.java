/*
 * Handles the server's answer to deleting one message. On success, the row at the stored position
 * is removed and the list is redrawn, and an emptied list switches to the no-data view. On
 * failure, a retry toast is shown.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Http.OnBooleanResultListener;
import com.ixtalin.Utils.ToastUtils;

class MessageDeleteCallback implements OnBooleanResultListener {
	final MessageSwipeItemListener parent;
	private final int position;

	MessageDeleteCallback(MessageSwipeItemListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onBooleanResult(boolean success) {
		if (success) {
			ToastUtils.showToast(parent.activity, "删除消息成功!");
			// Removal needs a non-empty list and a position different from the list size. The
			// success toast appears even when no row is removed.
			if (parent.activity.messages != null && parent.activity.messages.size() > 0
					&& position != parent.activity.messages.size()) {
				parent.activity.messages.remove(position);
				if (parent.activity.messageAdapter != null)
					parent.activity.messageAdapter.notifyDataSetChanged();
				if (parent.activity.messages.size() == 0) {
					parent.activity.loginHintLayout.setVisibility(View.GONE);
					parent.activity.listView.setVisibility(View.GONE);
					parent.activity.noDataLayout.setVisibility(View.VISIBLE);
				}
			}
		} else {
			ToastUtils.showToast(parent.activity, "删除消息失败,请重试!");
		}
	}
}
