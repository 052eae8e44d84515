/*
 * Callbacks for a sent verify code and for a loaded user record.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.Mobile_UserInfo_Bean;

/**
 * 用户信息
 */
public interface OnMobileUserListener {
    public void onVerifyCodeSent();
    public void onMobileUserLoaded(boolean isSuccess, Mobile_UserInfo_Bean userInfo);
}
