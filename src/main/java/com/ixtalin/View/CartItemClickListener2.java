package com.ixtalin.View;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row click handler for the cart list. A tap on a row has no effect.
 */
class CartItemClickListener2 implements AdapterView.OnItemClickListener {

   final CartPopupView owner;

   CartItemClickListener2(CartPopupView owner) {
      this.owner = owner;
   }

   @Override
   public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
   }
}
