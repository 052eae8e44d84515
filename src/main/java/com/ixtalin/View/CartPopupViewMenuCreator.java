/*
 * Builds the swipe menu of each cart row: an orange collect button and a red delete button, each
 * 90 dp wide with 20 sp white titles. The order they are added in fixes their indexes, 0 and 1,
 * which CartPopupViewMenuItemClickListener switches on.
 */
package com.ixtalin.View;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuCreator;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItem;

class CartPopupViewMenuCreator implements SwipeMenuCreator {

   @Override
   public void create(SwipeMenu menu) {
      SwipeMenuItem collectItem = new SwipeMenuItem(owner.context);
      collectItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x66, 0x00)));
      // SwipeMenuItem widths are in pixels, so the 90 dp is converted with the owner's density
      // helper.
      collectItem.setWidth(owner.dpToPx(90));
      collectItem.setTitle("收藏");
      collectItem.setTitleSize(20);
      collectItem.setTitleColor(Color.WHITE);
      menu.addMenuItem(collectItem);
      SwipeMenuItem cartDeleteItem = new SwipeMenuItem(owner.context);
      cartDeleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
      cartDeleteItem.setWidth(owner.dpToPx(90));
      cartDeleteItem.setTitle("删除");
      cartDeleteItem.setTitleSize(20);
      cartDeleteItem.setTitleColor(Color.WHITE);
      menu.addMenuItem(cartDeleteItem);
   }

   final CartPopupView owner;

   CartPopupViewMenuCreator(CartPopupView owner) {
      this.owner  =  owner;
   }
}
