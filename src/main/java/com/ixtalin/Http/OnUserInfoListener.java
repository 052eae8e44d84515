/*
 * Delivers a loaded user bean, with no separate success flag.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.User_Bean;

/**
 * 个人信息
 */
public interface OnUserInfoListener {
    public void onUserInfoLoaded(User_Bean userInfo);

}
