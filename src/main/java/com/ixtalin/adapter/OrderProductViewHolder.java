/*
 * Caches one order-product row's name, quantity and amount views.
 */
package com.ixtalin.adapter;

import android.widget.TextView;

class OrderProductViewHolder {
    final OrderProductAdapter host;

    TextView nameView;

    TextView quantityView;

    TextView amountView;

    OrderProductViewHolder(OrderProductAdapter host) {
        this.host = host;
    }
}
