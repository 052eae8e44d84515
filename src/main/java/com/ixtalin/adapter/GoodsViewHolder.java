/*
 * Holds every view of one goods row. getView sets the image, the name, the sale and retail price
 * texts, and the buy button's listener.
 */
package com.ixtalin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsViewHolder {

    final GoodsAdapter parent;

    ImageView image;

    Button detailButton;
    Button buyButton;

    LinearLayout actionLayout;

    TextView nameView;
    TextView priceView;
    TextView retailPriceView;
    TextView salePriceView;
    TextView stockView;

    GoodsViewHolder(GoodsAdapter adapter) {
        this.parent = adapter;
    }
}
