package com.ixtalin.View;

import com.ixtalin.View.Swipemenulistview.SwipeListener;

//set SwipeListener
class CartSwipeListener2 implements SwipeListener{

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

   CartSwipeListener2(CartPopupView owner) {
      this.owner = owner;
   }
}
