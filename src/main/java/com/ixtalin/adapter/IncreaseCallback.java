/*
 * Completes an increment after the cart service replies. It stores the adapter's raised cartCount
 * in the item and re-shows the count and minus button that DecreaseCallback hides at zero. It then
 * saves the cart totals app-wide, reports +1 to quantityListener and refreshes the list.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCartChangeListener;

class IncreaseCallback implements OnCartChangeListener {
    final IncreaseClickListener host;

    private final int position;

    IncreaseCallback(IncreaseClickListener host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onCartChanged(int cartAmount, int cartQuantity) {
        // Example: quantity 2 and cartCount 3 after the click, so the item becomes 3.
        this.host.host.items.get(this.position).setQuantity(this.host.host.cartCount);
        this.host.host.holder.quantityView.setVisibility(View.VISIBLE);
        this.host.host.holder.minusButton.setVisibility(View.VISIBLE);
        this.host.host.holder.quantityView.setText(this.host.host.items.get(this.position).getQuantity() + "");
        BaseApplication.cartQuantity = cartQuantity;
        BaseApplication.cartAmount = cartAmount;
        this.host.host.quantityListener.onQuantityChanged(this.host.host.items.get(this.position).getProductCode(), 1);
        this.host.host.notifyDataSetChanged();
    }
}
