/*
 * Ends the registration screen once the user confirms the popup, handing the confirmed number back
 * to the starting screen as result data.
 */
package com.ixtalin.Activity;

import android.app.Activity;
import android.content.Intent;

import com.ixtalin.View.ConfirmCallback;

class RegisterResultCallback implements ConfirmCallback {
	final VerifyCodeCallback parent;

	RegisterResultCallback(VerifyCodeCallback verifyCodeCallback) {
		parent = verifyCodeCallback;
	}

	@Override
	public void onConfirm(String number) {
		// The caller receives RESULT_CANCELED as the code, so it finds the number only in the
		// returned intent.
		Intent intent = new Intent(parent.activity, Login_Activity.class);
		intent.putExtra("number", number);
		// Returns the confirmed number in the extra "number".
		parent.activity.setResult(Activity.RESULT_CANCELED, intent);
		parent.activity.finish();
	}
}
