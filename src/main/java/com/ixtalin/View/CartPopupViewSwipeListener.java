/*
 * Receives swipe start and end events for cart rows. Both methods have empty bodies, so swipes
 * trigger nothing here.
 */
package com.ixtalin.View;

import com.ixtalin.View.Swipemenulistview.SwipeListener;

//set SwipeListener
class CartPopupViewSwipeListener implements SwipeListener{

   @Override
   public void onSwipeStart(int position) {
   }

   @Override
   public void onSwipeEnd(int position) {
   }

   final CartPopupView owner;

   CartPopupViewSwipeListener(CartPopupView owner) {
      this.owner = owner;
   }
}
