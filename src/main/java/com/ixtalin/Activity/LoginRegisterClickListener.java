/*
 * Opens the registration screen for a result with request code 0, so Login_Activity gets the
 * outcome through onActivityResult.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
	final Login_Activity activity;

	LoginRegisterClickListener(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Register_Activity.class);
		activity.startActivityForResult(intent, 0);
	}
}
