package com.ixtalin.View;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	private final String text;
	final ConfirmPopup popup;
	
	ConfirmClickListener(ConfirmPopup confirmPopup1, String text1){
	    this.popup = confirmPopup1;
	    this.text=text1;
	}

	@Override
	public void onClick(View v) {
		// The callback runs before dismiss, and listener must be non-null.
		popup.listener.onConfirm(text);
		popup.dismiss();
	}

}
