/*
 * Lets the user enter or change a shipping address: name, phone, gender, an address picked on a
 * map with its coordinates, and a detail line. The static flag
 * Me_Shipping_Address_Activity.editMode decides two things: whether the form is prefilled from the
 * "sitebean" extra, and whether saving calls updateAddress or addAddress. Tapping the address
 * field opens Modify_Shipping_Address_Activity for a result, and onActivityResult copies its
 * coordinates and text back into the form. The activity registers itself as the ApiClient's
 * address callback. When onFinish runs, it either hands the entered address back to its caller or
 * just closes, depending on BaseApplication.isChoosingAddress.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Http.OnFinishListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;

public class Me_Shipping_Address_Edit_Activity extends BaseActivity
		implements OnFinishListener {

	private Button backButton;
	private TextView titleView;
	private RadioGroup genderGroup;
	private EditText nameEdit;
	private TextView addressView;
	private EditText phoneEdit;
	private EditText detailAddressEdit;
	private Button saveButton;
	/**
	 * Sex code sent with the request, kept in step with gender: 1 pairs with "男" and 2 with "女",
	 * and validateInput treats 0 as no choice made.
	 */
	int genderCode = 1;
	String gender = "男";
	private com.ixtalin.Http.ApiClient addressHttp;
	/**
	 * Coordinates are kept as text. They come from siteBean in edit mode or from the picker's
	 * result, and stay null in add mode until an address is picked.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Set only in edit mode; updateAddress reads its address id.
	 */
	private ShippingAddressBean siteBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_shipping_address);
		initViews();
	}
	
	private void initViews(){
		backButton = (Button) this.findViewById(R.id.back_arrow);
		// The back button, the address field and the save button all route to onClick, which
		// dispatches on the view id.
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.base_title);
		titleView.setText(R.string.store_location);
		nameEdit = (EditText) this.findViewById(R.id.edit_name);
		genderGroup = (RadioGroup) this.findViewById(R.id.radioSex);
		phoneEdit = (EditText) this.findViewById(R.id.edit_preson);
		addressView = (TextView) this.findViewById(R.id.edit_address);
		addressView.setOnClickListener(this);
		detailAddressEdit = (EditText) this.findViewById(R.id.edit_detail_address);
		saveButton = (Button) this.findViewById(R.id.btn_add_address);
		saveButton.setOnClickListener(this);
		// Gender changes are handled by a separate listener object that is given this activity.
		genderGroup
		.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));
		// In edit mode the "sitebean" extra must be present; its address fills the form.
		if (Me_Shipping_Address_Activity.editMode) {
			Intent intent = getIntent();
			siteBean = (ShippingAddressBean) intent.getSerializableExtra("sitebean");
			nameEdit.setText(siteBean.getName());
			phoneEdit.setText(siteBean.getMobile());
			// Any sex name other than exactly "男" selects the female radio button and sets code 2.
			if (siteBean.getSexName().equals("男")) {
				((RadioButton) this.findViewById(R.id.radioMale))
				.setChecked(Boolean.TRUE);
				genderCode = 1;
				gender = "男";
			} else {
				((RadioButton) this.findViewById(R.id.radioFemale))
				.setChecked(Boolean.TRUE);
				genderCode = 2;
				gender = "女";
			}
			addressView.setText(siteBean.getAddress());
			detailAddressEdit.setText(siteBean.getDetailedAddress());
			// The saved coordinates stay unless the address is picked again.
			latitude = siteBean.getLatitude();
			longitude = siteBean.getLongitude();

		}
		// The client is created after the form is filled, and this activity is set as its address
		// callback, so completion arrives in onFinish.
		addressHttp = new com.ixtalin.Http.ApiClient(this);
		addressHttp.setAddressCallback(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_arrow:
			finish();
			break;
		case R.id.btn_add_address:
			// Nothing is sent when validation fails; validateInput has already shown a toast
			// naming the first empty field.
			if (validateInput()) 
				if (Me_Shipping_Address_Activity.editMode) 
					updateAddress();					
				else 
					addAddress();
			break;
		case R.id.edit_address:
			Intent intent = new Intent(this, Modify_Shipping_Address_Activity.class);	
			if (BaseApplication.isChoosingAddress) {				
				// The picker's "Action" extra depends on BaseApplication.isChoosingAddress. Its answer
				// comes back through onActivityResult under request code 100.
				intent.putExtra("Action", "提交订单更改地址");
			}else {
				intent.putExtra("Action", "新增地址");
			}
			startActivityForResult(intent, 100);
			break;
		}
	}

	/**
	 * Builds the same payload as addAddress, plus siteBean.getAddressId(). Because of that extra
	 * value, siteBean must already be set on this path.
	 */
	private void updateAddress() {
		com.ixtalin.Bean.AddressSaveRequest bean = new com.ixtalin.Bean.AddressSaveRequest();
		// The account id comes from BaseApplication, not from siteBean.
		bean.setAccountId(BaseApplication.getUid());
		bean.setAddress(addressView.getText().toString().trim());
		bean.setMobile(phoneEdit.getText().toString().trim());
		bean.setName(nameEdit.getText().toString().trim());
		bean.setSex(genderCode);
		bean.setSexName(gender);
		bean.setAddressId(siteBean.getAddressId());
		bean.setDetailedAddress(detailAddressEdit.getText().toString().trim());
		// Concatenating a null coordinate produces the text "null". The two coordinate fields are
		// set from siteBean in edit mode and in onActivityResult.
		bean.setJCoordinate(longitude + "");
		bean.setWCoordinate(latitude + "");
		addressHttp.updateAddress(bean);
	}

	/**
	 * Builds the save request from the trimmed form fields with no address id and sends it through
	 * ApiClient.addAddress; a coordinate that was never picked is sent as the text "null".
	 */
	private void addAddress() {
		com.ixtalin.Bean.AddressSaveRequest bean = new com.ixtalin.Bean.AddressSaveRequest();
		bean.setAccountId(BaseApplication.getUid());
		bean.setAddress(addressView.getText().toString().trim());
		bean.setMobile(phoneEdit.getText().toString().trim());
		bean.setName(nameEdit.getText().toString().trim());
		bean.setSex(genderCode);
		bean.setSexName(gender);
		bean.setDetailedAddress(detailAddressEdit.getText().toString().trim());
		bean.setJCoordinate(longitude + "");
		bean.setWCoordinate(latitude + "");	
		addressHttp.addAddress(bean);
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing one toast for it.
	 * For example, an empty name together with an empty phone reports only the name. Each value is
	 * trimmed before it is checked.
	 */
	private boolean validateInput() {
		boolean valid = false;
		if (DateUtils.isEmptyString(nameEdit.getText().toString().trim()))
			ToastUtils.showToast(this, "名字不能为空!");
		else if (DateUtils.isEmptyString(phoneEdit.getText().toString().trim()))
			ToastUtils.showToast(this, "手机号不能为空!");
		else if (DateUtils.isEmptyString(addressView.getText().toString().trim()))
			ToastUtils.showToast(this, "地址不能为空!");
		else if (genderCode == 0)
			ToastUtils.showToast(this, "请选择性别!");
		else if (DateUtils.isEmptyString(detailAddressEdit.getText().toString().trim()))
			ToastUtils.showToast(this, "详细地址不能为空!");
		else
			valid = true;
		return valid;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		titleView = null;
		backButton = null;
		nameEdit = null;
		genderGroup = null;
		phoneEdit = null;
		addressView = null;
		detailAddressEdit = null;		
		saveButton = null;
		if (addressHttp!=null) 
			addressHttp = null;	
	}

	@Override
	public void onFinish() {
		// When isChoosingAddress is set, the entered address goes back to the caller with result code
		// 200, address and detail joined with no separator. Otherwise the activity just closes.
		if (BaseApplication.isChoosingAddress) {
			// The component named in this intent does not decide where it goes: setResult delivers
			// it to whichever activity started this one for a result.
			Intent intent = new Intent(this, Submit_Order_Activity.class);
			Bundle bundle = new Bundle();
			ShippingAddressBean address = new ShippingAddressBean();
			// For an address "A Road" and a detail "Room 3", the stored address is "A RoadRoom 3".
			address.setAddress(addressView.getText().toString().trim()+detailAddressEdit.getText().toString().trim());
			address.setName(nameEdit.getText().toString().trim());
			address.setMobile(phoneEdit.getText().toString().trim());
			bundle.putSerializable("address", address);
			intent.putExtras(bundle);
			setResult(200, intent);
			finish();
		}else {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			try {
				latitude = data.getExtras().getString("lat");	
				longitude = data.getExtras().getString("lng");
				addressView.setText(data.getExtras().getString("address"));
				detailAddressEdit.setText(data.getExtras().getString("DetailedAddress"));										
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
