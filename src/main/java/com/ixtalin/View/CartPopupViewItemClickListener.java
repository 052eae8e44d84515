/*
 * Receives row clicks from the cart list. onItemClick has an empty body, so tapping a row has no
 * effect here.
 */
package com.ixtalin.View;

import android.view.View;
import android.widget.AdapterView;

class CartPopupViewItemClickListener implements AdapterView.OnItemClickListener {

   final CartPopupView owner;

   CartPopupViewItemClickListener(CartPopupView owner) {
      this.owner = owner;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   }
}
