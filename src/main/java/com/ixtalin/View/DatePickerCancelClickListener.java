/*
 * Forwards a cancel tap to the popup's callback, which must already be set; the popup itself is
 * not dismissed here.
 */
package com.ixtalin.View;

import android.view.View;

class DatePickerCancelClickListener implements View.OnClickListener {
	final DatePickerPopup owner;

	DatePickerCancelClickListener(DatePickerPopup popup) {
		owner = popup;
	}

	@Override
	public void onClick(View view) {
		owner.callback.onCancel();
	}
}
