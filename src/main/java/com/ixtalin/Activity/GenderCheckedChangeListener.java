/*
 * Maps the checked radio button to the edit activity's gender fields: a numeric code (male 1,
 * female 2) and a display string.
 */
package com.ixtalin.Activity;

import android.widget.RadioGroup;

import com.ixtalin.R;

class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final Me_Shipping_Address_Edit_Activity addressEditActivity;

	GenderCheckedChangeListener(Me_Shipping_Address_Edit_Activity activity) {
		this.addressEditActivity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup v, int checkedId) {
		switch (checkedId) {
		case R.id.radioMale:
			this.addressEditActivity.genderCode = 1;
			this.addressEditActivity.gender = "男";
			break;
		case R.id.radioFemale:
			this.addressEditActivity.genderCode = 2;
			this.addressEditActivity.gender = "女";
			break;
		// Any other id keeps the gender values set before.
		default:
			break;
		}
	}
}
