/*
 * Handles the login button. Once the activity's input check passes, it hides the keyboard and
 * builds a LoginRequest from the verification code, push registration id, device name and phone
 * number. It then sends that request through the activity's ApiClient, creating a client if there
 * is none. LoginResultCallback is registered before the request goes out.
 */
package com.ixtalin.Activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.LoginRequest;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.KeyboardUtils;

class LoginButtonClickListener implements View.OnClickListener {
	final Login_Activity activity;

	LoginButtonClickListener(Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkInput()) {
			KeyboardUtils.hideKeyboard(v);
			activity.apiClient.setLoginCallback(new LoginResultCallback(this));
			LoginRequest bean = new LoginRequest();
			bean.setVerifyCode(activity.codeEdit.getText().toString().trim());
			// With no stored registration id, one is fetched from the push SDK and saved. If none
			// comes back, the SDK is initialised and asked again, and that answer is saved as it
			// is. The request then reads the id back from preferences.
			if (BaseApplication.getRegistrationId().equals("")) {
				String rid = JPushInterface.getRegistrationID(activity);
				if (rid != null) {
					BaseApplication.getPrefsEditor().putString("REGISTRATION_ID", rid);
					BaseApplication.getPrefsEditor().commit();
				} else {
					JPushInterface.init(activity);
					String regId = JPushInterface.getRegistrationID(activity);
					BaseApplication.getPrefsEditor().putString("REGISTRATION_ID", regId);
					BaseApplication.getPrefsEditor().commit();
				}
				bean.setRegistrationId(BaseApplication.getRegistrationId());
			} else {
				bean.setRegistrationId(BaseApplication.getRegistrationId());
			}
			bean.setDeviceId(DateUtils.getDeviceName(activity));
			bean.setMobile(activity.phoneEdit.getText().toString().trim());
			if (activity.apiClient != null) {
				activity.apiClient.loginUser(bean);
			} else {
				activity.apiClient = new ApiClient(activity);
				activity.apiClient.loginUser(bean);
			}
		}
	}
}
