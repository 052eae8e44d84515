/*
 * Checkout button listener that forwards the click to CartPopup.submitCart, which decides whether
 * an order is sent.
 */
package com.ixtalin.View;

import android.view.View;

class CartSubmitClickListener implements View.OnClickListener {

	final CartPopup popup;
	CartSubmitClickListener(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	@Override
	public void onClick(View v) {
		popup.submitCart();
		
	}

}
