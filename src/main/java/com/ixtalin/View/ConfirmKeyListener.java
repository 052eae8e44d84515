/*
 * Back-key listener for ConfirmPopup that dismisses on any back event with repeat count 0, whether
 * key down or key up, and returns false so the event is not consumed.
 */
package com.ixtalin.View;

import android.view.KeyEvent;
import android.view.View;

class ConfirmKeyListener implements View.OnKeyListener {
	
	final ConfirmPopup popup;
	
	ConfirmKeyListener(ConfirmPopup confirmPopup){
	    this.popup = confirmPopup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			popup.dismiss();
		}
		return false;
	}
}
