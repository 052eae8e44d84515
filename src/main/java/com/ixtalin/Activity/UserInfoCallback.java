/*
 * Stores the member profile returned by the mobile lookup and shows it in MeFragment's header. A
 * missing profile logs the user out.
 */
package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.Mobile_UserInfo_Bean;
import com.ixtalin.Http.OnMobileUserListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;

class UserInfoCallback implements OnMobileUserListener {
    final MeFragment owner;

    UserInfoCallback(MeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onMobileUserLoaded(boolean isSuccess, Mobile_UserInfo_Bean userInfo) {
        // A null profile shows a toast with the stored mobile number, then clears the session and
        // resets the header.
        if (userInfo == null) {
            ToastUtils.showToast(this.owner.getActivity(), BaseApplication.getMobile() + "已不是会员账号!,请重新登录");
            this.owner.clearUserSession();
            return;
        }
        // Nine profile keys are written here; HeadImg, Code and REGISTRATION_ID keep the values
        // already stored.
        BaseApplication.getPrefsEditor().putString("userid", userInfo.getAccountID());
        BaseApplication.getPrefsEditor().putString("Birthday", DateUtils.formatSlashDate(userInfo.getBirthday()));
        BaseApplication.getPrefsEditor().putString("CardID", userInfo.getCardID());
        BaseApplication.getPrefsEditor().putString("LevelTypeName", userInfo.getLevelTypeName());
        BaseApplication.getPrefsEditor().putString("Mobile", userInfo.getMobile());
        BaseApplication.getPrefsEditor().putString("Name", userInfo.getName());
        BaseApplication.getPrefsEditor().putString("SexName", userInfo.getSexName());
        BaseApplication.getPrefsEditor().putString("StatusName", userInfo.getStatusName());
        BaseApplication.getPrefsEditor().putString("LevelType", userInfo.getLevelType());
        BaseApplication.getPrefsEditor().commit();
        // The labels are read back from BaseApplication after the commit, so they show exactly
        // what was stored.
        this.owner.mobileNumberText.setText(BaseApplication.getMobile());
        this.owner.levelNameText.setText(BaseApplication.getLevelTypeName());
    }

    /**
     * The mobile lookup does not use this callback.
     */
    @Override
    public void onVerifyCodeSent() {
    }
}
