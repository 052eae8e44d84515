package com.ixtalin.Activity;

import com.ixtalin.Bean.WechatPayBean;
import com.ixtalin.Http.OnWechatPayListener;

class WechatPayInfoCallback implements OnWechatPayListener {
    final Submit_Affirm_Order_Activity outer;

    WechatPayInfoCallback(Submit_Affirm_Order_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onWechatPayLoaded(WechatPayBean bean) {
        // wxApi is set up every time pay info arrives, before sendWechatPay uses the loaded bean.
        this.outer.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this.outer, "YOUR_WECHAT_APP_ID");
        this.outer.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.outer.sendWechatPay(bean);
    }
}
