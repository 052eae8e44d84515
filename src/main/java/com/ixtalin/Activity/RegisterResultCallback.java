package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.View.ConfirmCallback;

class RegisterResultCallback implements ConfirmCallback {
	final VerifyCodeCallback parent;

	RegisterResultCallback(VerifyCodeCallback verifyCodeCallback) {
		parent = verifyCodeCallback;
	}

	@Override
	public void onConfirm(String s) {
		Intent intent = new Intent(parent.activity, Login_Activity.class);
		intent.putExtra("number", s);
		// Returns the confirmed number in the extra "number"; result code 0 is the value of
		// Activity.RESULT_CANCELED.
		parent.activity.setResult(0, intent);
		parent.activity.finish();
	}
}
