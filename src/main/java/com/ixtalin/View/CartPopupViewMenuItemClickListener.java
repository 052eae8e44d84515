/*
 * Acts on a tap in a cart row's swipe menu: index 0 sends a collect request for the row's product,
 * and index 1 asks cartApi to delete that row's cart entry. Either action needs a non-empty user
 * id and a cartApi, or the tap does nothing. The row is found in items by the position the swipe
 * list reports, so items must be in the adapter's row order.
 */
package com.ixtalin.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CollectRequest;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItemClickListener;

import java.util.List;

class CartPopupViewMenuItemClickListener implements SwipeMenuItemClickListener {

   @Override
   public void onMenuItemClick(int position, SwipeMenu menu, int index) {
      switch (index) {
         case 0:
            // collect
            if (!BaseApplication.getUid().equals("") && owner.cartApi != null) {
               CollectRequest collectRequest = new CollectRequest();
               // Integer.parseInt throws NumberFormatException if the user id is not numeric.
               collectRequest.setUserId(Integer.parseInt(BaseApplication.getUid()));
               collectRequest.setIpAddress(IpAddressUtils.getLocalIpAddress());
               collectRequest.setDeviceId(DateUtils.getDeviceName(owner.context));
               // items is a raw List, hence the cast to CartItem.
               collectRequest.setProductCode(((CartItem) items.get(position)).getProductCode());
               owner.cartApi.collectProduct(collectRequest);
            }
            break;
         case 1:
            if (!BaseApplication.getUid().equals("") && owner.cartApi != null) {
               // Stored before the request so that onCartItemDeleted knows which row to remove.
               owner.deletePosition = position;
               // Unlike the clear-all call, which passes cart id 0, the user id and mode 2, this
               // call names the single row's cart id.
               owner.cartApi.deleteCart(((CartItem) items.get(position)).getCartId(), 0, 1);
            }
            break;
      }
   }

   final CartPopupView owner;
   private final List items;

   CartPopupViewMenuItemClickListener(CartPopupView owner, List list) {
      this.owner  =  owner;
      items = list;
   }
}
