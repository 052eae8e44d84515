/*
 * Warns the user with a toast during registration when the name field grows past four characters,
 * but leaves the text as typed.
 */
package com.ixtalin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtalin.Utils.ToastUtils;

class NameLengthWatcher implements TextWatcher {
	final Register_Activity activity;

	NameLengthWatcher(Register_Activity register_Activity) {
		activity = register_Activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The check runs on each change, so the warning repeats at lengths 5, 6 and beyond.
		if (s.length() > 4) {
			ToastUtils.showToast(activity, "名字长度不能大于4位");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
