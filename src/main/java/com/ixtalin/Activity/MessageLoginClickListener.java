/*
 * Starts Login_Activity from Home_Message_Inform_Activity when its login control is tapped.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class MessageLoginClickListener implements View.OnClickListener {
	final Home_Message_Inform_Activity activity;

	MessageLoginClickListener(Home_Message_Inform_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Login_Activity.class);
		activity.startActivity(intent);
	}
}
