/*
 * Ticks the phone-binding screen's code button once a second. Each run lowers countdownSeconds,
 * shows it with an "S" suffix, keeps the button disabled and reposts itself, until a run finds the
 * count at 1, resets it to 59 and re-enables the button.
 */
package com.ixtalin.Activity;

class SmsCodeCountdownTask implements Runnable {
    final SmsCodeCallback callback;

    SmsCodeCountdownTask(SmsCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // BoundPhoneSuccessCallback sets the count to 1, so the next tick takes this branch and
        // stops the countdown.
        if (this.callback.activity.countdownSeconds == 1) {
            this.callback.activity.countdownSeconds = 59;
            if (this.callback.activity.getCodeButton != null) {
                this.callback.activity.getCodeButton.setClickable(true);
                this.callback.activity.getCodeButton.setText("重新获取");
                return;
            }
            return;
        }
        this.callback.activity.countdownSeconds--;
        if (this.callback.activity.getCodeButton != null) {
            this.callback.activity.getCodeButton.setText(new StringBuilder(String.valueOf(this.callback.activity.countdownSeconds)).append("S").toString());
            this.callback.activity.getCodeButton.setClickable(false);
            this.callback.activity.getCodeButton.postDelayed(this, 1000);
        }
    }
}
