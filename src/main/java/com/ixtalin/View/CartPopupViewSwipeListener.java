package com.ixtalin.View;

import com.ixtalin.View.Swipemenulistview.SwipeListener;

//set SwipeListener
class CartPopupViewSwipeListener implements SwipeListener{

   /**
    * Swipe start and end need no handling; both callbacks are empty.
    */
   @Override
   public void onSwipeStart(int i) {
   }

   @Override
   public void onSwipeEnd(int i) {
   }

   final CartPopupView owner;

   CartPopupViewSwipeListener(CartPopupView owner) {
      this.owner = owner;
   }
}
