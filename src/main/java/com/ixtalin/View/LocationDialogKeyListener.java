/*
 * Closes the locating dialog on the first back-key event and returns true so the dialog's own back
 * handling does not run; other keys pass through.
 */
package com.ixtalin.View;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 处理按下键盘上的返回键的事件处理，把正在定位的对话框隐藏
 */
class LocationDialogKeyListener implements DialogInterface.OnKeyListener {
	final LocationDialog owner;
	LocationDialogKeyListener(LocationDialog dialog) {
		owner = dialog;
	}
	@Override
	public boolean onKey(DialogInterface dialoginterface, int keyCode,
			KeyEvent keyevent) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& keyevent.getRepeatCount() == 0) {
			consumed = true;
			owner.dismissDialog();
		}
		return consumed;
	}
}
