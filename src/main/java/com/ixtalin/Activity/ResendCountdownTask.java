/*
 * Drives a one-second countdown on the get-code button. Each run lowers countdownSeconds, shows it
 * with an "S" suffix, keeps the button disabled and reposts itself. A run that finds the count at
 * 1 resets it to 59 and re-enables the button instead.
 */
package com.ixtalin.Activity;

class ResendCountdownTask implements Runnable {
    final VerifyCodeCallback callback;

    ResendCountdownTask(VerifyCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Starting from 3, the runs show "2S" and then "1S", and the next run sees 1 and resets
        // the count to 59.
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
            // If the button is null, the task is not reposted, and the countdown stops without the
            // reset.
            this.callback.activity.getCodeButton.postDelayed(this, 1000);
        }
    }
}
