package com.ixtalin.Http;

import com.ixtalin.Bean.MemberAddressBean;

public interface OnWechatPayListener {

    void onWechatPayLoaded(MemberAddressBean payInfo);
}
