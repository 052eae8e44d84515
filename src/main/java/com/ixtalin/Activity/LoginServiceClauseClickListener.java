/*
 * Opens the service clause screen on top of the login screen, which stays open underneath because
 * it is not finished.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class LoginServiceClauseClickListener implements View.OnClickListener {
	final Login_Activity activity;

	LoginServiceClauseClickListener(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ServiceClause_Activity.class));
	}
}
