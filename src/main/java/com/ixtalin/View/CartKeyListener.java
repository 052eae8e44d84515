/*
 * Key listener on the cart popup's content view. Every key event shows a toast, and a back-key
 * press dismisses the popup on key down. It returns false, so the event is not consumed.
 */
package com.ixtalin.View;

import android.view.KeyEvent;
import android.view.View;

import com.ixtalin.Utils.ToastUtils;

class CartKeyListener implements View.OnKeyListener {

	final CartPopup popup;
	CartKeyListener(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		ToastUtils.showToast(popup.context, "点击了返回键");
		if (event.getAction() == KeyEvent.ACTION_DOWN ) { 
			if (keyCode == KeyEvent.KEYCODE_BACK)
				popup.dismiss();			
		} 
		return false;
	}

}
