/*
 * After the server saves an order note, returns the trimmed remark text with result code 100 and
 * closes the remark screen. A failed save shows a retry toast and keeps the screen open.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

import com.ixtalin.Http.OnOrderNoteListener;
import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.Utils.ToastUtils;

class RemarkSubmitCallback implements OnOrderNoteListener {
	final OrderRemarkSubmitListener parent;
	private final View view;

	RemarkSubmitCallback(OrderRemarkSubmitListener listener, View view) {
		parent = listener;
		this.view = view;
	}

	@Override
	public void onOrderNoteSaved(boolean isSuccess) {
		if (isSuccess) {
			Intent intent = new Intent(parent.activity, Submit_Order_Activity.class);
			intent.putExtra("remark", parent.activity.remarkEdit.getText().toString().trim());
			parent.activity.setResult(100, intent);
			// The keyboard is hidden through the view passed in before the activity finishes.
			KeyboardUtils.hideKeyboard(view);
			parent.activity.finish();
		} else {
			ToastUtils.showToast(parent.activity, "未成功,请重试!");
		}
	}
}
