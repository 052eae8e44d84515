/*
 * Single-method callback that receives one WechatPayBean from its caller.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.WechatPayBean;

public interface OnWechatPayListener {

    void onWechatPayLoaded(WechatPayBean payInfo);
}
