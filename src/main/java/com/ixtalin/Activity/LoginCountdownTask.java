/*
 * Counts the resend delay down once per second on the send-code button, re-posting itself until it
 * stops at 1.
 */
package com.ixtalin.Activity;

class LoginCountdownTask implements Runnable {
	final LoginCodeCallback parent;

	LoginCountdownTask(LoginCodeCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Example: starting from 3, the next runs show "2S" and then "1S". The run after that sees
		// 1, resets the count to 59 and re-enables the button with the resend label.
		if (parent.activity.countdownSeconds == 1) {
			parent.activity.countdownSeconds = 59;
			if (parent.activity.sendCodeButton != null) {
				parent.activity.sendCodeButton.setClickable(true);
				parent.activity.sendCodeButton.setText("重新获取");
			}
		} else {
			--parent.activity.countdownSeconds;
			if (parent.activity.sendCodeButton != null) {
				parent.activity.sendCodeButton.setText(parent.activity.countdownSeconds + "S");
				parent.activity.sendCodeButton.setClickable(false);
				parent.activity.sendCodeButton.postDelayed(this, 1000L);
			}
		}
	}
}
