/*
 * Caches one cart row's views, kept as the row's tag so a recycled row skips findViewById.
 */
package com.ixtalin.adapter;

import android.widget.Button;
import android.widget.TextView;

class CartViewHolder {
    final CartAdapter host;

    TextView nameView;

    TextView priceView;

    TextView quantityView;

    Button plusButton;

    Button minusButton;

    CartViewHolder(CartAdapter host) {
        this.host = host;
    }
}
