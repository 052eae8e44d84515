/*
 * Caches the views of one shop row; getView fills the name, address and hours and wires the call
 * button.
 */
package com.ixtalin.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ShopViewHolder {
    final ShopAdapter parent;

    TextView nameView;
    TextView addressView;
    TextView ownerView;
    TextView hoursView;
    ImageView imageView;
    ImageButton callButton;

    ShopViewHolder(ShopAdapter adapter) {
        this.parent = adapter;
    }
}
