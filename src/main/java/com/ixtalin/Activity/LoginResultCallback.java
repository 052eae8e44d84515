/*
 * Completes a login. A non-null user is saved field by field to preferences, the main screen is
 * started, isUpdating is raised, a success toast is shown and the login screen closes. A null
 * result does nothing.
 */
package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.User_Bean;
import com.ixtalin.Http.OnUserInfoListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;

class LoginResultCallback implements OnUserInfoListener {
	final LoginButtonClickListener parent;

	LoginResultCallback(LoginButtonClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onUserInfoLoaded(User_Bean info) {
		if (info != null) {
			BaseApplication.getPrefsEditor().putString("userid", info.getAccountID());
			// The birthday is stored as DateUtils.formatSlashDate formats it, not as received.
			BaseApplication.getPrefsEditor().putString("Birthday", DateUtils.formatSlashDate(info.getBirthday()));
			BaseApplication.getPrefsEditor().putString("CardID", info.getCardID());
			BaseApplication.getPrefsEditor().putString("Code", info.getCode());
			BaseApplication.getPrefsEditor().putString("LevelTypeName", info.getLevelTypeName());
			BaseApplication.getPrefsEditor().putString("Mobile", info.getMobile());
			BaseApplication.getPrefsEditor().putString("Name", info.getName());
			BaseApplication.getPrefsEditor().putString("SexName", info.getSexName());
			BaseApplication.getPrefsEditor().putString("StatusName", info.getStatusName());
			BaseApplication.getPrefsEditor().putString("HeadImg", info.getHeadImg());
			BaseApplication.getPrefsEditor().putString("LevelType", info.getLevelType());
			BaseApplication.getPrefsEditor().commit();
			parent.activity.startActivity(new Intent(parent.activity, MainActivity.class));
			// HomeFragment.onResume checks this flag, saves the located address for the user,
			// reloads page 1 and then clears it.
			BaseApplication.isUpdating = true;
			ToastUtils.showToast(parent.activity, "登录成功");
			parent.activity.finish();
		}
	}
}
