package com.ixtalin.Http;

import com.ixtalin.Bean.Mobile_UserInfo_Bean;

/**
 * 用户信息
 */
public interface OnMobileUserListener {
    public void onMobileUserStart();
    public void onMobileUserLoaded(boolean isSuccess, Mobile_UserInfo_Bean userInfo);
}
