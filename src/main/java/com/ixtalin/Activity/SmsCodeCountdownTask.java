package com.ixtalin.Activity;

class SmsCodeCountdownTask implements Runnable {
    final SmsCodeCallback outer;

    SmsCodeCountdownTask(SmsCodeCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        // At 1 it resets to 59 for the next round and re-enables the button, so "0S" never shows.
        if (this.outer.outer.countdownSeconds == 1) {
            this.outer.outer.countdownSeconds = 59;
            if (this.outer.outer.getCodeButton != null) {
                this.outer.outer.getCodeButton.setClickable(true);
                this.outer.outer.getCodeButton.setText("重新获取");
                return;
            }
            return;
        }
        // The button stays unclickable on every tick, reposting each 1000 ms until the count
        // reaches 1 or the button is null.
        this.outer.outer.countdownSeconds--;
        if (this.outer.outer.getCodeButton != null) {
            this.outer.outer.getCodeButton.setText(new StringBuilder(String.valueOf(this.outer.outer.countdownSeconds)).append("S").toString());
            this.outer.outer.getCodeButton.setClickable(false);
            this.outer.outer.getCodeButton.postDelayed(this, 1000);
        }
    }
}
