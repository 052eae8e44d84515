package com.ixtalin.Activity;

import android.view.View;

/**
 * Checkout button handler that creates an order from the cart on the home fragment.
 */
class HomeCheckoutClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeCheckoutClickListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.checkoutCart();
    }
}
