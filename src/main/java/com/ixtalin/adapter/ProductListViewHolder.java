/*
 * Holds the views of one product row in ProductListAdapter. The add and reduce listeners and their
 * callbacks change the reduceButton visibility and the countView text through the adapter's holder
 * field.
 */
package com.ixtalin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductListViewHolder {
    final ProductListAdapter parent;

    ImageView image;
    Button reduceButton;
    Button addButton;

    LinearLayout itemLayout;
    LinearLayout countLayout;
    LinearLayout actionLayout;

    TextView nameView;
    TextView priceView;
    TextView oldPriceView;
    TextView countView;
    TextView retailPriceView;

    ProductListViewHolder(ProductListAdapter adapter) {
        this.parent = adapter;
    }
}
