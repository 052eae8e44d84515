/*
 * Handles payment results for the confirmation screen: what 1 carries an Alipay result string, and
 * what 2 carries a check result shown in a toast. On status "9000" it flags BaseApplication to
 * open the order list and finishes the submit-order, product-details and confirmation screens. On
 * any other status the pay button is made clickable again, so the user can retry.
 */
package com.ixtalin.Activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.pay.AlipayResult;

class PayResultHandler extends Handler {
    final Submit_Affirm_Order_Activity activity;

    PayResultHandler(Submit_Affirm_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(this.activity, "支付成功");
                    BaseApplication.jumpToOrders = true;
                    // Each earlier screen is finished only if its static instance is set.
                    if (Submit_Order_Activity.activeInstance != null) {
                        Submit_Order_Activity.activeInstance.finish();
                    }
                    if (Product_Details_Activity.instance != null) {
                        Product_Details_Activity.instance.finish();
                    }
                    this.activity.finish();
                    return;
                }
                if (this.activity.payButton != null) {
                    this.activity.payButton.setClickable(true);
                }
                // "8000" gets its own toast saying the result is still being confirmed; any other
                // status falls through to the failure toast.
                if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showToast(this.activity, "支付结果确认中");
                    return;
                }
                if (this.activity.payButton != null) {
                    this.activity.payButton.setClickable(true);
                }
                ToastUtils.showToast(this.activity, "支付失败");
                return;
            // The obj is appended to the toast text as it is, so a null obj shows as "null".
            case 2:
                if (this.activity.payButton != null) {
                    this.activity.payButton.setClickable(true);
                }
                ToastUtils.showToast(this.activity, "检查结果为：" + msg.obj);
                return;
            default:
                return;
        }
    }
}
