/*
 * Row-click listener that CartPopup.bindItems installs on the cart list; it holds the popup for
 * use by its handler.
 */
package com.ixtalin.View;

import android.view.View;
import android.widget.AdapterView;

class CartItemClickListener implements AdapterView.OnItemClickListener {

	final CartPopup popup;
	CartItemClickListener(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

}
