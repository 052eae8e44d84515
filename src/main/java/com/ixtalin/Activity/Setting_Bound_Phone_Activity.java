/*
 * Changes the account's bound phone number. The code button asks the server to send a verification
 * code, but only for a logged-in user, and the bind button sends the new number with that code as
 * a BindPhoneRequest. Both requests identify the user by the stored uid and return through
 * callbacks installed just before each call. The service-region text opens a CallServicePopup.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.BindPhoneRequest;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.CallServicePopup;

public class Setting_Bound_Phone_Activity extends BaseActivity {

	Button getCodeButton;
	private TextView codeText;
	private Button bindButton;
	private TextView regionText;

	private Button backButton;
	private TextView titleText;
	private ApiClient apiClient;
	TextView phoneInput;

	/**
	 * Package-visible counter that starts at 59; this class never reads or changes it.
	 */
	int countdownSeconds = 59;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_change_phone_activity);
		bindViews();
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.nav_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.nav_title);
		titleText.setText("修改绑定手机号");

		phoneInput = (TextView) findViewById(R.id.phoneInput);
		getCodeButton = (Button) findViewById(R.id.getCodeButton);
		getCodeButton.setOnClickListener(this);

		codeText = (TextView) findViewById(R.id.codeText);
		bindButton = (Button) findViewById(R.id.bindButton);
		bindButton.setOnClickListener(this);
		regionText = (TextView) findViewById(R.id.regionText);
		regionText.setOnClickListener(this);

		apiClient = new ApiClient(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		// 发送验证码
		case R.id.getCodeButton:
			requestVerifyCode();
			break;
		// 绑定手机号码
		case R.id.bindButton:
			bindPhone();
			break;
		case R.id.regionText:
			// The popup is anchored to the tapped view and is not kept in a field.
			new CallServicePopup(this, v);
			break;
		}
	}

	// 绑定手机
	private void bindPhone() {
		// Input that is empty after trimming is rejected, and the phone number is checked before
		// the code, so only the first problem is reported.
		if (phoneInput.getText().toString().trim().equals("")
				|| phoneInput.getText().toString().trim() == null) {
			ToastUtils.showToast(this, "手机号不能为空");
		} else if (codeText.getText().toString().trim().equals("")
				|| codeText.getText().toString().trim() == null) {
			ToastUtils.showToast(this, "验证码不能为空");
		} else if (apiClient != null) {
			apiClient.setMobileChangeCallback(new BoundPhoneSuccessCallback(this, phoneInput.getText().toString().trim()));
			BindPhoneRequest request = new BindPhoneRequest();
			// The uid must parse as an int, or NumberFormatException is thrown before the request
			// is sent.
			request.setUserId(Integer.parseInt(BaseApplication.getUid()));
			request.setVerifyCode(codeText.getText().toString().trim());
			request.setIpAddress(IpAddressUtils.getLocalIpAddress());
			request.setDeviceId(DateUtils.getDeviceName(this));
			// The same trimmed number is both sent and given to the callback, so the callback
			// works with exactly the number that was submitted.
			request.setMobile(phoneInput.getText().toString().trim());
			apiClient.updateMobile(request);
		} else {
			apiClient = new ApiClient(this);
			apiClient.setMobileChangeCallback(new BoundPhoneSaveCallback(this, phoneInput.getText().toString().trim()));
			BindPhoneRequest request = new BindPhoneRequest();
			request.setUserId(Integer.parseInt(BaseApplication.getUid()));
			request.setVerifyCode(codeText.getText().toString().trim());
			request.setIpAddress(IpAddressUtils.getLocalIpAddress());
			request.setDeviceId(DateUtils.getDeviceName(this));
			request.setMobile(phoneInput.getText().toString().trim());
			apiClient.updateMobile(request);
		}
	}

	// 获取验证码
	private void requestVerifyCode() {
		if (phoneInput.getText().toString().trim().equals("")
				|| phoneInput.getText().toString().trim() == null) {
			ToastUtils.showToast(this, "手机号不能为空");
		} else {
			// The callback is set before the request. When the user is not logged in, nothing is
			// sent and no message is shown.
			apiClient.setUserInfoCallback(new SmsCodeCallback(this));
			if (BaseApplication.isLoggedIn()) {
				// Sends the uid, the trimmed phone number and the fixed argument "40".
				apiClient.sendVerifyCode(Integer.parseInt(BaseApplication
						.getUid()), phoneInput.getText().toString().trim(),
						"40");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.getCodeButton = null;
		this.codeText = null;
		this.bindButton = null;
		this.regionText = null;
		this.backButton = null;
		this.titleText = null;
		this.phoneInput = null;

		// Once the client is null, a later bindPhone builds a new one, while requestVerifyCode
		// would use the null client.
		if (apiClient != null) {
			this.apiClient = null;
		}
	}
}
