/*
 * Closes the login screen when its back control is clicked.
 */
package com.ixtalin.Activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
	final Login_Activity activity;

	LoginBackClickListener(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
