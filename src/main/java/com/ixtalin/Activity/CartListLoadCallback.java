/*
 * When the cart items for the home cart button arrive, shows them in a CartPopup anchored to the
 * main tab host.
 */
package com.ixtalin.Activity;

import com.ixtalin.Base.MainActivity;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Http.OnCartItemsListener;
import com.ixtalin.View.CartPopup;

import java.util.List;

class CartListLoadCallback implements OnCartItemsListener {
    final HomeCartClickListener owner;

    CartListLoadCallback(HomeCartClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onCartItemsLoaded(List<CartItem> cart) {
        // The fragment is reached through the click listener that created this callback.
        new CartPopup(this.owner.fragment.getActivity(), MainActivity.tabHost, 1).show(cart);
    }

    /**
     * Deletions need no handling on this path.
     */
    @Override
    public void onCartItemDeleted() {
    }
}
