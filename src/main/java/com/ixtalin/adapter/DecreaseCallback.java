/*
 * Completes a decrement once the cart service replies. While the item's quantity before the update
 * is positive, it stores the adapter's already-lowered cartCount; otherwise it hides the count and
 * the minus button. It then refreshes the list and tells quantityListener the product went down by
 * one.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCartChangeListener;

class DecreaseCallback implements OnCartChangeListener {
    final DecreaseClickListener host;

    private final int position;

    DecreaseCallback(DecreaseClickListener host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onCartChanged(int cartAmount, int cartQuantity) {
        if(this.host.host.items.get(this.position).getQuantity() > 0) {
            // Example: quantity 3, the click set cartCount to 2, so the item now holds 2.
            this.host.host.items.get(this.position).setQuantity(this.host.host.cartCount);
            this.host.host.holder.quantityView.setText(this.host.host.items.get(this.position).getQuantity() + "");
        } else {
            this.host.host.holder.quantityView.setVisibility(View.GONE);
            this.host.host.holder.minusButton.setVisibility(View.GONE);
        }

        this.host.host.notifyDataSetChanged();
        // The server-supplied amount and quantity are kept in application-wide fields.
        BaseApplication.cartQuantity = cartQuantity;
        BaseApplication.cartAmount = cartAmount;
        this.host.host.quantityListener.onQuantityChanged(this.host.host.items.get(this.position).getProductCode(), -1);
    }
}
