/*
 * Runs when an add-to-cart request started by CartAddClickListener reports a change. It writes the
 * new count into the product bean, the row's count view and the application-wide cart totals. It
 * reaches ProductListAdapter state through parent.parent and shares the quantity and holder fields
 * with the click listener, which sets quantity before sending the request.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCartChangeListener;

class CartAddCallback implements OnCartChangeListener {
    final CartAddClickListener parent;

    private final int position;

    CartAddCallback(CartAddClickListener listener, int position) {
        this.parent = listener;
        this.position = position;
    }

    @Override
    public void onCartChanged(int cartAmount, int cartQuantity) {
        // When the shared quantity is 0, the count is rebuilt from the bean's cart quantity plus
        // one: a bean quantity of 3 gives 4, and 0 gives 1.
        if (parent.parent.quantity == 0) {
            if ((parent.parent.products.get(position)).getCartQuantity() == 0) {
                parent.parent.quantity += 1;
            } else {
                parent.parent.quantity = (parent.parent.products.get(position)).getCartQuantity();
                parent.parent.quantity += 1;
            }
        }

        (parent.parent.products.get(position)).setCartQuantity(parent.parent.quantity);

        // The reduce button and count are made visible, since a product that had none in the cart
        // shows neither.
        parent.parent.holder.reduceButton.setVisibility(View.VISIBLE);
        parent.parent.holder.countView.setVisibility(View.VISIBLE);

        parent.parent.holder.countView.setText(parent.parent.quantity + "");

        // The server's totals replace the global ones before the badge reads them.
        BaseApplication.cartQuantity = cartQuantity;
        BaseApplication.cartAmount = cartAmount;

        HomeFragment.instance.showCartBadge();
        parent.parent.notifyDataSetChanged();
    }
}
