/*
 * Closes the cart popup by calling its release, which dismisses it and clears its view references.
 */
package com.ixtalin.View;

import android.view.View;

class CartCloseClickListener implements View.OnClickListener {

	final CartPopup popup;
	CartCloseClickListener(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	@Override
	public void onClick(View v) {
		popup.release();	
	}

}
