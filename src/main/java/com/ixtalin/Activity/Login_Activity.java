/*
 * Login screen using a phone number and a verification code. initViews binds the title bar, inputs
 * and buttons and creates one ApiClient, and initListeners hands each control to its own listener
 * class built with this activity. checkInput and sendVerifyCode are helpers those listeners can
 * call, and onActivityResult can prefill the phone field from a returned result.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;

/**
 * 登录界面
 */
public class Login_Activity extends BaseActivity {
	
	/** 返回键 */
	private Button backButton;
	/** 标题 */
	private TextView titleView;
	/** 注册 */
	private TextView registerView;
	/** 电话，验证码 */
	EditText phoneEdit;
	EditText codeEdit;
	/** 提交，获取验证码 */
	Button sendCodeButton;
	Button clearPhoneButton;
	int countdownSeconds = 59;
	/** 服务条款 */
	private TextView serviceClauseView;
	/** 登录按钮 */
	private Button loginButton;
	/** 网络请求类 */
	ApiClient apiClient;
	public static boolean returnToCaller = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		initViews();
		initListeners();
	}
	
	private void initViews() {
		/** 返回键、标题 */
		backButton = (Button) findViewById(R.id.ibt_center);
		backButton.setBackgroundResource(R.drawable.close_icon);
		titleView = (TextView) findViewById(R.id.tv_title);
		registerView = (TextView) findViewById(R.id.tv_center);
		titleView.setText(R.string.login_title);
		registerView.setText(R.string.register_title);
		
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		sendCodeButton = (Button) findViewById(R.id.bt_submit);
		// This field is bound to R.id.bt_get_code, while sendCodeButton is bound to
		// R.id.bt_submit. The listener classes, not these field names, decide what each press
		// does.
		clearPhoneButton = (Button) findViewById(R.id.bt_get_code);
		codeEdit = (EditText) findViewById(R.id.et_code);
		serviceClauseView = (TextView) findViewById(R.id.tv_forget_password);
		// setFlags replaces the paint's whole flag set with the underline flag alone.
		serviceClauseView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginButton = (Button) findViewById(R.id.bt_sign_in);
		loginButton.setText(R.string.login_title);
		
		apiClient = new ApiClient(this);
	}
	
	private void initListeners() {
		/** 手机号，发送验证码，返回键，注册，登录，忘记密码 */
		phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
		clearPhoneButton.setOnClickListener(new LoginClearClickListener(this));
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		backButton.setOnClickListener(new LoginBackClickListener(this));
		registerView.setOnClickListener(new LoginRegisterClickListener(this));
		loginButton.setOnClickListener(new LoginButtonClickListener(this));
		serviceClauseView.setOnClickListener(new LoginServiceClauseClickListener(this));
	}
	
	/**
	 * 登录  --- 检查 输入是否为空
	 * @return boolean
	 */
	final boolean checkInput() {
		// The checks run in order and stop at the first failure. When DateUtils.isLettersOnly is
		// true for the trimmed phone text, only the phone toast shows and the code field is not
		// tested. result becomes true only when both checks pass.
		boolean result = false;
		if (DateUtils.isLettersOnly(phoneEdit.getText().toString().trim())) {
			ToastUtils.showToast(this, "手机号不能为空!");
		} else if (DateUtils.isLettersOnly(codeEdit.getText().toString()
				.trim())) {
			ToastUtils.showToast(this, "验证码不能为空!");
		} else {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * 发送 验证码
	 * @return void
	 */
	protected void sendVerifyCode(String number) {
		// The callback is set before the query so that the member lookup's response goes to a
		// LoginCodeCallback built with this activity.
		apiClient.setUserInfoCallback(new LoginCodeCallback(this));
		apiClient.queryMemberByMobile(number);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_CANCELED, with data, fills in the phone number.
		if (resultCode == RESULT_CANCELED && data != null) {
			// The returned data must carry extras holding "number". setText also fires the
			// LoginPhoneWatcher added in initListeners.
			String number = data.getExtras().getString("number");
			phoneEdit.setText(number);
		}
	}
	
}
