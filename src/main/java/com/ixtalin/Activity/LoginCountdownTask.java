package com.ixtalin.Activity;

class LoginCountdownTask implements Runnable {
	final LoginCodeCallback parent;

	LoginCountdownTask(LoginCodeCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// At 1 the countdown ends: reset to 59 for next time and re-enable the button. Otherwise
		// decrement, show e.g. "58S", and reschedule in one second.
		if (parent.activity.countdownSeconds == 1) {
			parent.activity.countdownSeconds = 59;
			if (parent.activity.submitButton != null) {
				parent.activity.submitButton.setClickable(true);
				parent.activity.submitButton.setText("重新获取");
			}
		} else {
			--parent.activity.countdownSeconds;
			if (parent.activity.submitButton != null) {
				parent.activity.submitButton.setText(parent.activity.countdownSeconds + "S");
				parent.activity.submitButton.setClickable(false);
				parent.activity.submitButton.postDelayed(this, 1000L);
			}
		}
	}
}
