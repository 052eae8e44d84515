/*
 * Confirm-button listener that hands its stored text to the popup's callback and then dismisses
 * the popup; setListener must have been called before the click.
 */
package com.ixtalin.View;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	private final String text;
	final ConfirmPopup popup;
	
	ConfirmClickListener(ConfirmPopup confirmPopup, String text){
	    this.popup = confirmPopup;
	    this.text=text;
	}

	@Override
	public void onClick(View v) {
		popup.listener.onConfirm(text);
		popup.dismiss();
	}

}
