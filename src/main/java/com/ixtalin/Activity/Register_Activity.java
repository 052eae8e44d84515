/*
 * Runs the registration form: it binds the name, gender, birthday, phone and code views, then
 * gives each view a listener object that holds this activity. The fields that are not private can
 * be reached by those listeners, since they sit in the same package. A code request first installs
 * VerifyCodeCallback and then looks the member up by mobile number. Registration runs
 * validateInput's checks elsewhere, then submitRegister builds a RegisterInfoBean with a push
 * registration id and sends it through the shared ApiClient.
 */
package com.ixtalin.Activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.RegisterInfoBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;

/**
 * 注册
 */
@SuppressLint("SimpleDateFormat")
public class Register_Activity extends BaseActivity {

	private Button backButton;
	private TextView titleText;
	Button getCodeButton;
	ApiClient apiClient;

	int countdownSeconds = 59;

	private EditText nameInput;
	private RadioGroup genderGroup;
	TextView birthdayText;

	EditText phoneInput;
	private EditText codeInput;
	private TextView agreementText;
	Button registerButton;
	Button clearPhoneButton;

	/**
	 * Gender sent by submitRegister, starting at 1 until the gender group's listener, which holds
	 * this activity, can change this package-visible field.
	 */
	int genderType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register_activity);

		// bindViews must run first, because every view that setListeners uses is still null until
		// it is looked up.
		bindViews();
		setListeners();
	}

	// 绑定控件
	private void bindViews() {
		/** 顶部控件 */
		backButton = (Button) findViewById(R.id.nav_back);
		backButton.setBackgroundResource(R.drawable.by_return_white);
		titleText = (TextView) findViewById(R.id.nav_title);
		titleText.setText(R.string.register_nav);

		nameInput = (EditText) findViewById(R.id.nameInput);
		genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
		// The birthday label is the view with id loginText, and submitRegister sends its displayed
		// text unchanged as the birthday.
		birthdayText = (TextView) findViewById(R.id.loginText);

		phoneInput = (EditText) findViewById(R.id.phoneInput);
		// The view with id sendCodeButton gets the clear-phone listener, and the view with id
		// nextButton gets the SMS-sending listener in setListeners.
		clearPhoneButton = (Button) findViewById(R.id.sendCodeButton);
		getCodeButton = (Button) findViewById(R.id.nextButton);
		codeInput = (EditText) findViewById(R.id.codeInput);
		agreementText = (TextView) findViewById(R.id.agreementText);
		// Paint.setFlags replaces every paint flag, so afterwards the agreement text carries only
		// the underline flag and no other paint flags.
		agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		registerButton = (Button) findViewById(R.id.registerButton);
		registerButton.setText(R.string.button_register);

		// This one client serves both the code lookup and the registration, and each of those
		// calls swaps in its own callback before sending.
		apiClient = new ApiClient(this);
	}

	// 设置监听器
	private void setListeners() {

		nameInput.addTextChangedListener(new NameLengthWatcher(this));
		genderGroup.setOnCheckedChangeListener(new RegisterGenderListener(this));
		phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));
		clearPhoneButton.setOnClickListener(new ClearPhoneClickListener(this));

		backButton.setOnClickListener(new FinishClickListener(this));
		birthdayText.setOnClickListener(new DatePickerClickListener(this));
		getCodeButton.setOnClickListener(new SendSmsClickListener(this));
		registerButton.setOnClickListener(new NextStepClickListener(this));
		agreementText.setOnClickListener(new ServiceClauseClickListener(this));
	}

	protected void requestVerifyCode(String mobile) {
		// The callback is set before the query so that the lookup result for this mobile reaches
		// VerifyCodeCallback, which is given the number.
		apiClient.setUserInfoCallback(new VerifyCodeCallback(this, mobile));
		apiClient.queryMemberByMobile(mobile);
	}

	// 将个人信息提交
	protected void submitRegister() {
		RegisterInfoBean bean = new RegisterInfoBean();
		bean.setGender(genderType);
		bean.setVerifyCode(codeInput.getText().toString());
		// getRegistrationId must return a non-null string because equals is called on it, and an
		// empty string means no id is cached yet.
		if (!BaseApplication.getRegistrationId().equals("")) {
			bean.setRegistrationId(BaseApplication.getRegistrationId());
		} else {
			String rid = JPushInterface.getRegistrationID(this);
			// A null id from JPush leads to JPush being initialised and asked once more, and that
			// second answer is stored as it comes.
			if (rid != null) {
				BaseApplication.getPrefsEditor().putString("REGISTRATION_ID",
						rid);
				BaseApplication.getPrefsEditor().commit();
			} else {
				// 若无获取，则初始化极光推送
				JPushInterface.init(this);
				String rid2 = JPushInterface.getRegistrationID(this);
				BaseApplication.getPrefsEditor().putString("REGISTRATION_ID",
						rid2);
				BaseApplication.getPrefsEditor().commit();
			}
			// The id is read back through BaseApplication after the commit, not taken from the
			// local variable, so the bean gets whatever that getter now returns.
			bean.setRegistrationId(BaseApplication.getRegistrationId());
		}

		bean.setDeviceId(DateUtils.getDeviceName(this));
		bean.setMobile(phoneInput.getText().toString());
		// Only the name is trimmed, while the mobile and the code are sent exactly as typed.
		bean.setName(nameInput.getText().toString().trim());
		bean.setBirthday(birthdayText.getText().toString());
		// After onDestroy the client is null, so a late call skips the request; the login callback
		// is installed before registerUser so the reply reaches RegisterSuccessHandler.
		if (apiClient != null) {
			apiClient.setLoginCallback(new RegisterSuccessHandler(this));
			apiClient.registerUser(bean);
		}
	}

	// 校验输入值
	final boolean validateInput() {
		// The checks run in order and only the first failure is shown. For example, an empty name
		// together with an empty phone shows only the name message.
		boolean isValidate = false;

		if (DateUtils.isEmptyString(nameInput.getText().toString().trim())) {
			ToastUtils.showToast(Register_Activity.this, "名字不能为空!");
		} else if (DateUtils.isLettersOnly(phoneInput.getText().toString())) {
			ToastUtils.showToast(Register_Activity.this, "手机号不能为空!");
		} else if (DateUtils.isLettersOnly(codeInput.getText().toString())) {
			ToastUtils.showToast(Register_Activity.this, "验证码不能为空!");
		} else if (nameInput.length() > 4) {
			ToastUtils.showToast(Register_Activity.this, "名字长度不能大于4位");
		} else {
			isValidate = true;
		}
		return isValidate;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Views are dropped after super.onDestroy, and no listener may touch these fields once the
		// activity has been destroyed.
		this.backButton = null;
		this.titleText = null;
		this.phoneInput = null;
		this.getCodeButton = null;
		this.codeInput = null;
		this.agreementText = null;
		this.registerButton = null;
		this.nameInput = null;
		this.genderGroup = null;
		this.birthdayText = null;
		this.clearPhoneButton = null;

		// A null client makes any later submitRegister call send nothing.
		if (apiClient != null) {
			this.apiClient = null;
		}
	}
}
