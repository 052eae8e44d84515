/*
 * Opens the order detail screen for a tapped message on Home_Message_Inform_Activity, sending that
 * message's order code under the extra "ordercade", the same key that the order list screens use.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final Home_Message_Inform_Activity activity;

	MessageItemClickListener(Home_Message_Inform_Activity home_Message_Inform_Activity) {
		activity = home_Message_Inform_Activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only a null messages list is guarded. Click position 1 opens messages.get(0).
		if (activity.messages != null) {
			// The detail screen is started from the activity itself, so no fragment host is
			// involved.
			Intent intent = new Intent(activity,
					Order_Detais_Acitivity.class);
			intent.putExtra("ordercade",
					activity.messages.get(position - 1).getOrderCode());
			activity.startActivity(intent);
		}

	}
}
