/*
 * Swipe listener installed by each cart-list bind; it holds the popup, and both callbacks receive
 * only the row position.
 */
package com.ixtalin.View;

import com.ixtalin.View.Swipemenulistview.SwipeListener;

class CartSwipeListener implements SwipeListener {

	final CartPopup popup;
	CartSwipeListener(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	@Override
	public void onSwipeStart(int position) {
		
	}

	@Override
	public void onSwipeEnd(int position) {
		
	}

}
