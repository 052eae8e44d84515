/*
 * Drives two cart popups. The list popup shows CartItem rows through a CartAdapter and wires
 * swipe, menu, click and clear-all listeners to them, while the summary popup shows the totals.
 * Quantity changes and deletes push the BaseApplication totals into both popups' labels, then
 * reset the home list to page 1 and rebuild its query. A delete removes the row at deletePosition
 * from the item list and recomputes the totals. When the list empties or a clear-all is running,
 * it closes both popups and zeroes the totals instead. A created order opens the submit-order
 * screen.
 */
package com.ixtalin.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Activity.Submit_Order_Activity;
import com.ixtalin.adapter.CartAdapter;
import com.ixtalin.Http.OnOrderCreatedListener;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Bean.CartListRequestBean;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Http.OnCartItemsListener;
import com.ixtalin.adapter.QuantityChangeListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenuListView;
import com.ixtalin.View.Swipemenulistview.XListViewListener;

import java.util.List;

/**
 * Cart popup controller. It takes the cart list, quantity, refresh and order-detail callbacks, and
 * keeps the totals in BaseApplication.cartQuantity and BaseApplication.cartAmount in step with the
 * views.
 */
public class CartPopupView implements QuantityChangeListener, OnCartItemsListener,
XListViewListener, OnOrderCreatedListener {
   /**
    * Views of the two popups. The dismiss methods set them to null, so any callback that touches
    * them needs its popup still open.
    */
   private Button clearButton;
   private LinearLayout clearAllLayout;
   private TextView priceText, countText;
   private com.ixtalin.View.Swipemenulistview.SwipeMenuListView listView;
   private RelativeLayout bottomBar;
   private Button checkoutButton;
   private RelativeLayout contentLayout;
   private TextView countLabel, priceLabel, titleText;

   public void dismissPopup() {
      // Does nothing when cartPopup is already null, so a second call has no effect.
      if (cartPopup != null) {
         popupShowing = false;
         cartPopup.dismiss();
         cartPopup = null;
         // The shared flags are reset together with the popup, so other screens see that the
         // summary is gone.
         MainActivity.isNoticeShown = false;
         bottomBar = null;
         countText = null;
         checkoutButton = null;
         priceText = null;
      }
   }

   /**
    * Also empties and drops the item list. A new list arrives only through onCartItemsLoaded.
    */
   public void dismissListPopup() {
      if (listPopup != null) {
         listPopup.dismiss();
         listPopup = null;
         contentLayout = null;
         priceLabel = null;
         countLabel = null;
         clearAllLayout = null;
         listView = null;
         titleText = null;
         clearButton = null;
         // Only a non-empty list is cleared and dropped; an empty list stays assigned to items.
         if (items != null && items.size() > 0) {
            items.clear();
            items = null;
         }
      }
   }

   @Override
   public void onCartItemsLoaded(List<CartItem> items) {
      // The old adapter is dropped and a new one is built for the fresh list.
      if (adapter != null) {
         adapter = null;
      }
      // A fresh list ends any clear-all, so later deletes recompute the totals again.
      clearingAll = false;
      // The adapter and the menu listener share this same
      // list, so removing from items changes what they see.
      this.items = items;
      adapter = new CartAdapter(context, items);
      // Needs listView and clearAllLayout to be set. After dismissListPopup they are null, and
      // this throws NullPointerException.
      listView.setAdapter(adapter);
      adapter.setQuantityListener(this);
      listView.setOnItemClickListener(new CartPopupViewItemClickListener(this));
      CartPopupViewMenuCreator cartMenuCreator = new CartPopupViewMenuCreator(this);
      listView.setMenuCreator(cartMenuCreator);
      listView.setOnMenuItemClickListener(new CartPopupViewMenuItemClickListener(this, items));
      // set SwipeListener
      listView.setOnSwipeListener(new CartPopupViewSwipeListener(this));
      clearAllLayout.setOnClickListener(new CartPopupViewClearClickListener(this));
   }

   /**
    * applyDimension multiplies by the display density and the cast truncates: at density 1.5, 10
    * dp gives 15 px, while 3 dp gives 4.5 and then 4.
    */
   int dpToPx(int dp) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
   }

   @Override
   public void onRefresh() {
      // Pull-to-refresh fetches nothing; it only stops the indicators and stamps the time.
      finishRefresh();
   }

   @Override
   public void onLoadMore() {
      // Load-more also fetches nothing and only stops the indicators.
      finishRefresh();
   }

   public void finishRefresh() {
      listView.stopRefresh();
      listView.stopLoadMore();
      listView.setRefreshTime(DateUtils.currentDateTime());
   }

   @Override
   public void onQuantityChanged(String goodsId, int quantity) {
      // goodsId and quantity are ignored and the totals are read from BaseApplication, so callers
      // must update those first. All five labels must still exist.
      countText.setText(BaseApplication.cartQuantity + "");
      priceText.setText(BaseApplication.cartAmount + "");
      titleText.setText("共计" + BaseApplication.cartQuantity + "件商品");
      countLabel.setText(BaseApplication.cartQuantity + "");
      priceLabel.setText(BaseApplication.cartAmount + "");
      // The home list goes back to its first page and rebuilds its query.
      HomeFragment.pageIndex = 1;
      HomeFragment.instance.buildQuery();
   }

   @Override
   public void onCartItemDeleted() {
      // A deletePosition of 0 or more removes that row here. A negative value asks cartApi for the
      // whole cart list instead.
      if (deletePosition > 0 || deletePosition == 0) {
         items.remove(deletePosition);
         // Removing the last row closes both popups. So does a delete that arrives while a
         // clear-all is running. Otherwise the totals are summed again from the remaining rows.
         if (items.size() == 0) {
            resetCart();
         } else if (items.size() > 0 && !clearingAll) {
            // Price keeps its fractions, e.g. 2 at 9.5 gives 19, then 1 at 3.3 gives 22.3.
            float price = 0;
            int num = 0;
            for (int i = 0; i < items.size(); i++) {
               num = num + items.get(i).getQuantity();
               float itemPrice = items.get(i).getPrice();
               price = items.get(i).getQuantity() * itemPrice + price;
            }
            BaseApplication.cartQuantity = num;
            BaseApplication.cartAmount = price;
            // The labels and the home list follow the new totals as after a quantity change.
            onQuantityChanged(null, 0);
            return;
         } else if (clearingAll) {
            resetCart();
         }
      } else {
         CartListRequestBean bean = new CartListRequestBean();
         // getUid must hold a decimal integer, or parseInt throws NumberFormatException.
         bean.setUserId(Integer.parseInt(BaseApplication.getUid()));
         bean.setLevelType(BaseApplication.getLevelType());
         cartApi.getCartList(bean);
      }
   }

   public void resetCart() {
      // Both popups close before the totals drop to zero, and then the home list is rebuilt from
      // page 1.
      dismissListPopup();
      dismissPopup();
      BaseApplication.cartAmount = 0;
      BaseApplication.cartQuantity = 0;
      HomeFragment.pageIndex = 1;
      HomeFragment.instance.buildQuery();
   }

   private PopupWindow listPopup, cartPopup;
   private CartAdapter adapter;
   private List<CartItem> items;

   /**
    * Static, so every instance shares it; dismissPopup sets it to false.
    */
   public static boolean popupShowing = false;

   @Override
   public void onOrderCreated(OrderBean bean) {
      // The order goes to the submit-order screen as a Serializable extra under the key orderbean.
      Intent intent = new Intent(context, Submit_Order_Activity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("orderbean", bean);
      intent.putExtras(bundle);
      context.startActivity(intent);
   }


   /**
    * Used for list reloads and the clear-all delete. The clear-all listener sends nothing while
    * this is null.
    */
   com.ixtalin.Http.ApiClient cartApi;
   /**
    * Row index of the pending single delete, read in onCartItemDeleted.
    */
   int deletePosition;
   /**
    * True after the clear-all row is pressed, so the next delete callback resets the cart
    * instead of recomputing totals.
    */
   boolean clearingAll;

   /**
    * Used to build the adapter, convert dp values and start the order screen.
    */
   Context context;
}
