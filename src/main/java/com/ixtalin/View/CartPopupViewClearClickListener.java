/*
 * Handles a tap on the clear-all row. When the owner has a cartApi, it sets clearingAll and then
 * asks cartApi to delete the cart of the current user, whose id is parsed from getUid.
 */
package com.ixtalin.View;

import android.view.View;

import com.ixtalin.Base.BaseApplication;

class CartPopupViewClearClickListener implements android.view.View.OnClickListener {

   @Override
   public void onClick(View view) {
      if (owner.cartApi != null) {
         owner.clearingAll = true;
         owner.cartApi.deleteCart(0, Integer.parseInt(BaseApplication.getUid()), 2);
      }

   }

   final CartPopupView owner;

   CartPopupViewClearClickListener(CartPopupView owner) {
      this.owner = owner;
   }
}
