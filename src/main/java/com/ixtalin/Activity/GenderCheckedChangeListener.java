package com.ixtalin.Activity;

import android.widget.RadioGroup;

import com.ixtalin.R;

class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final Me_Shipping_Address_Edit_Activity genderActivity;

	GenderCheckedChangeListener(Me_Shipping_Address_Edit_Activity a) {
		this.genderActivity = a;
	}

	@Override
	public void onCheckedChanged(RadioGroup v, int checkedId) {
		// Keeps the code and the label in step: 1 goes with 男 and 2 with 女. Any other id leaves
		// both unchanged.
		switch (checkedId) {
		case R.id.radioMale:
			this.genderActivity.genderCode = 1;
			this.genderActivity.gender = "男";
			break;
		case R.id.radioFemale:
			this.genderActivity.genderCode = 2;
			this.genderActivity.gender = "女";
			break;
		default:
			break;
		}
	}
}
