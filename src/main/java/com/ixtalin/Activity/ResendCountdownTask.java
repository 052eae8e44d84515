package com.ixtalin.Activity;

/**
 * One tick of the resend countdown. It reposts itself every 1000 ms, and the chain stops if the
 * button is null.
 */
class ResendCountdownTask implements Runnable {
    final VerifyCodeCallback outer;

    ResendCountdownTask(VerifyCodeCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        // At 1 it resets to 59 for the next request and re-enables the button, so "0S" never
        // shows.
        if (this.outer.activity.countdownSeconds == 1) {
            this.outer.activity.countdownSeconds = 59;
            if (this.outer.activity.nextButton != null) {
                this.outer.activity.nextButton.setClickable(true);
                this.outer.activity.nextButton.setText("重新获取");
                return;
            }
            return;
        }
        // Decrement first, so a count of 59 displays "58S".
        this.outer.activity.countdownSeconds--;
        if (this.outer.activity.nextButton != null) {
            this.outer.activity.nextButton.setText(new StringBuilder(String.valueOf(this.outer.activity.countdownSeconds)).append("S").toString());
            this.outer.activity.nextButton.setClickable(false);
            this.outer.activity.nextButton.postDelayed(this, 1000);
        }
    }
}
