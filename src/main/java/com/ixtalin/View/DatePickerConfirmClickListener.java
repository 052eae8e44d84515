/*
 * Passes the chosen yyyy-MM-dd date to the popup's callback on confirm; while no wheel scroll has
 * finished, selectedDate is still null and only a toast appears.
 */
package com.ixtalin.View;

import android.view.View;
import android.widget.Toast;

class DatePickerConfirmClickListener implements View.OnClickListener {
	final DatePickerPopup owner;

	DatePickerConfirmClickListener(DatePickerPopup popup) {
		owner = popup;
	}

	@Override
	public void onClick(View view) {
		if (owner.selectedDate == null) {
			Toast.makeText(owner.context, "请选择出生日期!", Toast.LENGTH_SHORT).show();
		} else {
			owner.callback.onDateSelected(owner.selectedDate);
		}
	}
}
