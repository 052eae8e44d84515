/*
 * Closes the owning bottom popup on a back-key event with repeat count 0, and returns false so the
 * key is not consumed and later handlers still receive it.
 */
package com.ixtalin.View;

import android.view.KeyEvent;
import android.view.View;

/**
 * 主要处理按下返回时关闭 PopupWindow 的内容
 */
class BottomPopupKeyListener implements View.OnKeyListener {
	final BottomPopupWindow owner;
	BottomPopupKeyListener(BottomPopupWindow popup) {
		owner = popup;
	}
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& keyevent.getRepeatCount() == 0)
			owner.dismiss();
		return false;
	}
}
