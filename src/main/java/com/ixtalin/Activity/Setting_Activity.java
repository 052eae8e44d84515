/*
 * Runs the settings screen. It fills the profile views from BaseApplication's stored values and
 * sends each row's click, by view id, to a dialog, a popup, another screen, the version check or
 * logout. It is the ApiClient's account and version callback, so name changes, logout and version
 * results come back into onNameUpdated, onLoggedOut and onVersionLoaded. Changing the avatar runs
 * in steps: a camera or gallery result (request codes 1 and 2) goes to cropImage, the crop returns
 * with code 3, and its bitmap is shown and uploaded. imagePath, tempFile and avatarBitmap carry
 * state between those steps.
 */
package com.ixtalin.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.LogoutRequest;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnAccountChangeListener;
import com.ixtalin.Http.OnVersionListener;
import com.ixtalin.Utils.CacheUtils;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.FileUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.Utils.LogUtils;
import com.ixtalin.Utils.NetworkUtils;
import com.ixtalin.Utils.PhoneMaskUtils;
import com.ixtalin.Utils.StorageUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.Utils.VersionUtils;
import com.ixtalin.View.ClearCachePopup;
import com.ixtalin.View.DatePickerPopup;
import com.ixtalin.View.RoundImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Setting_Activity extends BaseActivity implements
		OnAccountChangeListener, OnVersionListener {

	AlertDialog photoDialog;
	/**
	 * Set by showNameDialog and read again by onNameUpdated, so a name callback can only succeed
	 * after the name dialog has been shown at least once.
	 */
	EditText nameEdit;
	private View photoDialogView;
	private LinearLayout nameRow;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private Button backButton;
	private TextView titleText, nameText;
	private LinearLayout avatarRow, phoneRow, aboutRow, checkUpdateRow,
			birthdayRow, clearCacheRow;
	private RoundImageView avatarImage;
	private TextView versionText, phoneText;
	TextView cacheSizeText;
	private Button logoutButton;

	DatePickerPopup datePopup;
	TextView birthdayText;
	ApiClient apiClient;

	// 头像上传
	private String imagePath;
	/**
	 * Holds the crop output file that cropImage creates, and uploadAvatar sends this path rather
	 * than imagePath.
	 */
	private File tempFile;
	private Bitmap avatarBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);

		bindViews();
	}

	// 初始化控件
	private void bindViews() {
		backButton = (Button) findViewById(R.id.nav_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.nav_title);
		titleText.setText(R.string.button_setting);

		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		avatarRow = (LinearLayout) findViewById(R.id.avatarRow);
		avatarRow.setOnClickListener(this);
		avatarImage = (RoundImageView) findViewById(R.id.avatarImage);
		nameRow = (LinearLayout) findViewById(R.id.ly_name);
		nameRow.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.tv_name);
		birthdayRow = (LinearLayout) findViewById(R.id.ly_birthday);
		birthdayRow.setOnClickListener(this);
		birthdayText = (TextView) findViewById(R.id.birthdayText);
		phoneRow = (LinearLayout) findViewById(R.id.phoneRow);
		phoneRow.setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.phoneText);
		aboutRow = (LinearLayout) findViewById(R.id.aboutRow);
		aboutRow.setOnClickListener(this);
		// Row ids differ from their field names: ly_sex opens the clear-cache popup, cacheRow
		// checks for updates and updateButton logs out, matching the cases in onClick.
		clearCacheRow = (LinearLayout) findViewById(R.id.ly_sex);
		clearCacheRow.setOnClickListener(this);
		cacheSizeText = (TextView) findViewById(R.id.cacheSizeText);
		checkUpdateRow = (LinearLayout) findViewById(R.id.cacheRow);
		checkUpdateRow.setOnClickListener(this);
		versionText = (TextView) findViewById(R.id.versionText);
		logoutButton = (Button) findViewById(R.id.updateButton);
		logoutButton.setOnClickListener(this);

		// Sizes the image loader's own cache directory named after getCacheDir. Any exception is
		// only printed, and the label then keeps its layout text.
		try {
			long size = CacheUtils.getFolderSize(com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(
					getApplicationContext(), getCacheDir().getPath()));
			cacheSizeText.setText(CacheUtils.formatSize(size));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// 会员数据
		if (!BaseApplication.getHeadImg().equals("")) {
			imageLoader.displayImage(BaseApplication.getHeadImg(), avatarImage,
					BaseApplication.imageOptions);
		} else {
			avatarImage.setBackgroundResource(R.drawable.head);
		}

		if (!BaseApplication.getBirthday().equals("")) {
			birthdayText.setText("生日  " + BaseApplication.getBirthday());
		} else {
			birthdayText.setText("生日");
		}

		if (!BaseApplication.getUserName().equals("")) {
			nameText.setText(BaseApplication.getUserName());
		} else {
			nameText.setText("姓名");
		}

		versionText.setText(VersionUtils.getVersionName(Setting_Activity.this));

		apiClient = new ApiClient(this);
		// Registering this activity for both callback kinds is what routes the account and version
		// replies to the methods below.
		apiClient.setAccountCallback(this);
		apiClient.setVersionCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This runs in onResume so the masked number refreshes on return from the bind-phone
		// screen; an empty mobile leaves the text as it was.
		if (!BaseApplication.getMobile().equals("")) {
			phoneText.setText("已绑定手机号  "
					+ PhoneMaskUtils.maskPhone(BaseApplication.getMobile()));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A fresh Intent is made on every click, but only the two navigation cases use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.nav_back:
			this.finish();
			break;
		// 修改头像
		case R.id.avatarRow:
			showPhotoDialog();
			break;

		// 名字
		case R.id.ly_name:
			showNameDialog();
			break;

		// 选择生日
		case R.id.ly_birthday:
			this.showBirthdayPicker(v);
			break;

		// 绑定手机号
		case R.id.phoneRow:
			intent.setClass(Setting_Activity.this,
					Setting_Bound_Phone_Activity.class);
			startActivity(intent);
			break;

		// 关于我们
		case R.id.aboutRow:
			intent.setClass(Setting_Activity.this, Setting_About_Activity.class);
			startActivity(intent);
			break;

		case R.id.ly_sex:
			this.showClearCachePopup(v);
			break;

		case R.id.cacheRow:
			checkUpdate();
			break;

		case R.id.updateButton:
			this.logout();
			break;
		}
	}

	private void checkUpdate() {
		apiClient.getVersion();
	}

	// 初始化Name Dialog
	private void showNameDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.alert_name,
				null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("修改姓名");
		builder.setView(view);
		nameEdit = (EditText) view.findViewById(R.id.et_name);
		// The current name is shown only as a hint, so the field starts empty; onNameUpdated later
		// stores whatever trimmed text the field holds then.
		nameEdit.setHint(BaseApplication.getUserName());

		builder.setPositiveButton("确定", new NameChangeSubmitListener(this));
		builder.setNegativeButton("取消", new NameDialogCancelListener(this));
		builder.show();
	}

	private void showClearCachePopup(View v) {
		ClearCachePopup popup = new ClearCachePopup(Setting_Activity.this, v);
		// The popup is not kept in a field, and CacheSizeRefresher is the callback it is given.
		popup.setCallback(new CacheSizeRefresher(this));
	}

	private void logout() {
		LogoutRequest bean = new LogoutRequest();
		// The stored uid must parse as an int; an empty or non-numeric uid throws
		// NumberFormatException here, before any request is made.
		bean.setUserId(Integer.parseInt(BaseApplication.getUid()));
		bean.setIpAddress(IpAddressUtils.getLocalIpAddress());
		bean.setDeviceId(DateUtils.getDeviceName(this));
		// A successful logout comes back through onLoggedOut, which clears local state.
		apiClient.recordLogout(bean);
	}

	// 设置头像
	private void showPhotoDialog() {
		// A new dialog is built on every tap, and the field always points to the latest one.
		photoDialog = new AlertDialog.Builder(Setting_Activity.this).create();
		photoDialogView = LayoutInflater.from(this).inflate(
				R.layout.register_photo_dialog, null);
		photoDialog.setView(photoDialogView);

		photoDialogView.findViewById(R.id.bt_camera).setOnClickListener(
				new PhotoCaptureClickListener(this));
		photoDialogView.findViewById(R.id.bt_gallery).setOnClickListener(
				new PhotoGalleryClickListener(this));
		photoDialog.show();
	}

	// 选择生日
	private void showBirthdayPicker(View view) {
		KeyboardUtils.hideKeyboard(view);
		Date date = new Date();
		// The current moment as a 14-digit yyyyMMddHHmmss stamp is the value passed to the date
		// popup.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		datePopup = new DatePickerPopup(Setting_Activity.this, df.format(date));
		datePopup.showAtLocation(birthdayText, Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL, 0, 0);
		// The callback is attached after the popup is shown, and the chosen date is handled by
		// BirthdaySelectListener.
		datePopup.setCallback(new BirthdaySelectListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 2 is the gallery result; it is handled whenever data is present, without checking
		// resultCode, while a cancel with no data is skipped.
		if (requestCode == 2) {
			if (data != null) {
				Uri imageData = data.getData();
				imagePath = FileUtils.getPathFromUri(Setting_Activity.this,
						imageData);
				cropImage(imageData);
			}
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			if (StorageUtils.isExternalStorageMounted()) {
				tempFile = new File(Environment.getExternalStorageDirectory(),
						"temp_photo.jpg");
				imagePath = FileUtils.getPathFromUri(Setting_Activity.this,
						Uri.fromFile(tempFile));
				cropImage(Uri.fromFile(tempFile));
			} else {
				ToastUtils.showToast(Setting_Activity.this, "未找到存储卡，无法存储照片！");
			}
		} else if (requestCode == 3) {
			try {
				avatarBitmap = data.getParcelableExtra("data");
				avatarImage.setImageBitmap(avatarBitmap);
				// 这里上传头像
				uploadAvatar();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// super is called last, so the base class sees every result after this screen has handled
		// it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 上传头像
	private void uploadAvatar() {
		// imagePath only gates the upload, and the file actually sent is tempFile, which cropImage
		// last pointed at the crop output.
		if (!imagePath.equals("")) {
			apiClient.uploadHeadImage(
					Integer.parseInt(BaseApplication.getUid()),
					tempFile.getPath());
		}
	}

	/**
	 * Asks for a square 1:1 crop scaled to 250x250 JPEG. The bitmap comes back in the Intent and
	 * is also written to a file. For example, a millisecond time of 1700000000000 gives the file
	 * <cache>/Head/1700000000000.jpg.
	 */
	private void cropImage(Uri source) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);

		File path = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this.getApplicationContext(), this
				.getCacheDir().getPath());
		String fileName = path.getPath() + "/Head/"
				+ Calendar.getInstance().getTimeInMillis() + ".jpg";
		tempFile = new File(fileName);
		// The Head folder must exist before the crop activity can write into it, and the return
		// value of mkdirs is ignored.
		tempFile.getParentFile().mkdirs();

		Uri output = Uri.fromFile(tempFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", "JPEG");

		// Request code 3 routes the crop result back to the third branch of onActivityResult.
		startActivityForResult(
				Intent.createChooser(intent, "先择图片"), 3);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.imageLoader = null;
		this.backButton = null;
		this.titleText = null;
		this.avatarImage = null;
		this.avatarRow = null;
		this.birthdayRow = null;
		this.phoneText = null;
		this.phoneRow = null;
		this.aboutRow = null;
		this.cacheSizeText = null;
		this.clearCacheRow = null;
		this.checkUpdateRow = null;
		this.versionText = null;
		this.logoutButton = null;

		if (datePopup != null) {
			this.datePopup = null;
		}
		this.birthdayText = null;

		if (apiClient != null) {
			this.apiClient = null;
		}

		if (photoDialog != null) {
			this.photoDialog = null;
		}
		if (photoDialogView != null) {
			this.photoDialogView = null;
		}

		// Recycling frees the cropped bitmap's pixels, so nothing may draw it after this.
		if (avatarBitmap != null) {
			this.avatarBitmap.recycle();
			this.avatarBitmap = null;
		}
		if (tempFile != null) {
			this.tempFile = null;
		}
		this.imagePath = null;
	}

	/**
	 * Runs only after nameEdit was set by showNameDialog. The trimmed text is saved under "Name"
	 * and shown, and commit writes it synchronously.
	 */
	@Override
	public void onNameUpdated() {
		// 保存名字
		BaseApplication.getPrefsEditor().putString("Name",
				nameEdit.getText().toString().trim());
		BaseApplication.getPrefsEditor().commit();
		nameText.setText(nameEdit.getText().toString().trim());
	}

	/**
	 * Blanks every stored profile key, including REGISTRATION_ID, so the next registration asks
	 * JPush again. It then resets the cart totals, sets the located and updating flags, and closes
	 * the screen.
	 */
	@Override
	public void onLoggedOut() {
		// 登出
		BaseApplication.getPrefsEditor().putString("userid", "");
		BaseApplication.getPrefsEditor().putString("Birthday", "");
		BaseApplication.getPrefsEditor().putString("CardID", "");
		BaseApplication.getPrefsEditor().putString("Code", "");
		BaseApplication.getPrefsEditor().putString("LevelTypeName", "");
		BaseApplication.getPrefsEditor().putString("Mobile", "");
		BaseApplication.getPrefsEditor().putString("Name", "");
		BaseApplication.getPrefsEditor().putString("SexName", "");
		BaseApplication.getPrefsEditor().putString("StatusName", "");
		BaseApplication.getPrefsEditor().putString("HeadImg", "");
		BaseApplication.getPrefsEditor().putString("LevelType", "");
		BaseApplication.getPrefsEditor().putString("REGISTRATION_ID", "");

		BaseApplication.getPrefsEditor().commit();

		BaseApplication.cartAmount = 0;
		BaseApplication.cartQuantity = 0;
		BaseApplication.isLocated = true;
		BaseApplication.isUpdating = true;
		finish();
	}

	@Override
	public void onVersionLoaded(String downloadUrl, String version, String note) {
		// Any difference between the strings prompts an update, not just a newer one. For example,
		// local "1.2.0" against server "1.1.9" is unequal, so the dialog still appears; version
		// must be non-null.
		if (!VersionUtils.getVersionName(this).toString()
				.equals(version.toString())) {
			// 执行更新
			LogUtils.log("note == " + note);
			String tip = "";
			// Only the Wi-Fi branch checks the note for null or empty, and it stops with a toast
			// in that case; the mobile-data branch uses the note directly.
			if (NetworkUtils.isWifiConnected(this)) {
				if (note == null || note.equals("")) {
					ToastUtils.showLongToast(this, "更新字段内容为空啦");
					return;
				}
				// Turns each two-character backslash-n into a real newline, and the last step
				// removes any backslashes that remain. For example, a, backslash, n, b becomes a,
				// then a line break, then b.
				tip = "当前是WIFI网络,是否继续更新!\n" + (note.replace("\\n", "\n"));
			} else {
				tip = "当前是手机移动网络,是否继续更新!\n" + (note.replace("\\n", "\n"));
			}
			showUpdateDialog(tip.replace("\\", ""), downloadUrl);
		} else {
			ToastUtils.showLongToast(this, "当前已是最新版!");
		}
	}

	// 执行更新
	protected void showUpdateDialog(String note, String downloadUrl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("更新版本");
		builder.setMessage(note.toString());
		// The download URL goes to UpdateApkDialogListener, which acts on it when the user
		// confirms.
		builder.setPositiveButton("确定", new UpdateApkDialogListener(this,
				downloadUrl));
		builder.setNegativeButton("取消", new UpdateDialogCancelListener(this));
		builder.show();
	}
}
