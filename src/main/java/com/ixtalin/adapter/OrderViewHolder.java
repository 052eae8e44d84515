/*
 * Caches the text views and the cancel and pay buttons of one order row, so OrderListAdapter can
 * rebind a recycled row without looking them up again.
 */
package com.ixtalin.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder {
    final OrderListAdapter host;

    LinearLayout container;

    TextView titleView;

    TextView subtitleView;

    TextView amountView;

    TextView summaryView;

    TextView timeView;

    TextView sourceView;

    Button cancelButton;

    Button payButton;

    OrderViewHolder(OrderListAdapter host) {
        this.host = host;
    }
}
