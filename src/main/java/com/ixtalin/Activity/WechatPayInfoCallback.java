package com.ixtalin.Activity;

import com.ixtalin.Bean.MemberAddressBean;
import com.ixtalin.Http.OnDataListener;

class WechatPayInfoCallback implements OnDataListener {
    final Submit_Affirm_Order_Activity activity;

    WechatPayInfoCallback(Submit_Affirm_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(MemberAddressBean bean) {
        // wxApi is set up every time pay info arrives, before sendWechatPay uses the loaded bean.
        this.activity.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this.activity, Submit_Affirm_Order_Activity.WECHAT_APP_ID);
        this.activity.wxApi.registerApp(Submit_Affirm_Order_Activity.WECHAT_APP_ID);
        this.activity.sendWechatPay(bean);
    }
}
