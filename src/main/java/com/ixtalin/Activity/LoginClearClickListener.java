/*
 * Empties the phone field when the clear button is clicked. LoginPhoneWatcher then sees zero
 * length and hides the button.
 */
package com.ixtalin.Activity;

import android.view.View;

class LoginClearClickListener implements View.OnClickListener {
	final Login_Activity activity;

	LoginClearClickListener(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.phoneEdit.getText().toString().trim() != null)
			activity.phoneEdit.setText("");
	}
}
