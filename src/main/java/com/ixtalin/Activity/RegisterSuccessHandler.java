/*
 * Completes a successful registration. The returned user's fields are written into shared
 * preferences, the main screen is started, the isUpdating flag is set, and the registration screen
 * closes with a success toast.
 */
package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.User_Bean;
import com.ixtalin.Http.OnUserInfoListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.Utils.ToastUtils;

class RegisterSuccessHandler implements OnUserInfoListener {
    final Register_Activity activity;

    RegisterSuccessHandler(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(User_Bean userBean) {
        BaseApplication.getPrefsEditor().putString("userid", userBean.getAccountID());
        // The birthday is reformatted by DateUtils.formatSlashDate before it is stored; the other
        // fields are stored as the server returned them.
        BaseApplication.getPrefsEditor().putString("Birthday", DateUtils.formatSlashDate(userBean.getBirthday()));
        BaseApplication.getPrefsEditor().putString("CardID", userBean.getCardID());
        BaseApplication.getPrefsEditor().putString("Code", userBean.getCode());
        BaseApplication.getPrefsEditor().putString("LevelTypeName", userBean.getLevelTypeName());
        BaseApplication.getPrefsEditor().putString("Mobile", userBean.getMobile());
        BaseApplication.getPrefsEditor().putString("Name", userBean.getName());
        BaseApplication.getPrefsEditor().putString("SexName", userBean.getSexName());
        BaseApplication.getPrefsEditor().putString("StatusName", userBean.getStatusName());
        BaseApplication.getPrefsEditor().putString("HeadImg", userBean.getHeadImg());
        BaseApplication.getPrefsEditor().putString("LevelType", userBean.getLevelType());
        // commit writes synchronously on the calling thread, so the values are on disk before
        // MainActivity is started.
        BaseApplication.getPrefsEditor().commit();

        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        KeyboardUtils.hideKeyboard(this.activity.registerButton);
        BaseApplication.isUpdating = true;
        ToastUtils.showToast(this.activity, "注册成功");
        this.activity.finish();
    }
}
