/*
 * Runs an Alipay payment for one order string and posts the raw result string to the activity's
 * handler as a Message whose what is 1.
 */
package com.ixtalin.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
    private final String orderInfo;
    final Submit_Affirm_Order_Activity outer;

    AlipayTask(Submit_Affirm_Order_Activity activity, String orderInfo) {
        this.outer = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(this.outer).pay(this.orderInfo);
        Message msg = new Message();
        // A what of 1 is the case that PayResultHandler parses as an Alipay result string.
        msg.what = 1;
        msg.obj = result;
        this.outer.handler.sendMessage(msg);
    }
}
