/*
 * Click listener that closes the message-inform activity it was built with.
 */
package com.ixtalin.Activity;

import android.view.View;

class MessageInformCloseListener implements View.OnClickListener {
	private final Home_Message_Inform_Activity messageInformActivity;

	MessageInformCloseListener(Home_Message_Inform_Activity activity) {
		this.messageInformActivity = activity;
	}

	@Override
	public void onClick(View view) {
		this.messageInformActivity.finish();
	}
}
