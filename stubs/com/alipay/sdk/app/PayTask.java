// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The served SDK no longer has
// pay(String), and a real payment needs the Alipay app or its servers. This stand-in never takes
// money: pay() answers unpaid, resultStatus 4000 (订单支付失败). Only a test's own call to
// setResultStatusForTest may make it answer another status, e.g. 9000 (paid) or 8000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String status = testResultStatus;
        if (status == null) {
            return "resultStatus={4000};memo={支付宝不可用，订单支付失败};result={}";
        }
        return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
    }

    /** For tests only: the status pay() answers from now on; null restores the unpaid answer. */
    public static void setResultStatusForTest(String status) {
        testResultStatus = status;
    }
}
