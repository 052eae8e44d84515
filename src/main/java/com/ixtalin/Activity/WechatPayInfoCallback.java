/*
 * When the WeChat Pay parameters arrive, creates the activity's WeChat API object with the fixed
 * app id, registers that id, and then hands the parameters to sendWechatPay, so the API is ready
 * before the payment request.
 */
package com.ixtalin.Activity;

import com.ixtalin.Bean.WechatPayBean;
import com.ixtalin.Http.OnWechatPayListener;

class WechatPayInfoCallback implements OnWechatPayListener {
    final Submit_Affirm_Order_Activity activity;

    WechatPayInfoCallback(Submit_Affirm_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onWechatPayLoaded(WechatPayBean bean) {
        this.activity.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this.activity, Submit_Affirm_Order_Activity.WECHAT_APP_ID);
        this.activity.wxApi.registerApp(Submit_Affirm_Order_Activity.WECHAT_APP_ID);
        this.activity.sendWechatPay(bean);
    }
}
