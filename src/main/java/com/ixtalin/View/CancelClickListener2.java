package com.ixtalin.View;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final DatePickerPopup owner;

	CancelClickListener2(DatePickerPopup onedatepickerpopup) {
		owner = onedatepickerpopup;
	}

	@Override
	public void onClick(View view) {
		// Only notifies the callback, which must already be set; dismissing is left to the
		// callback.
		owner.callback.onCancel();
	}
}
