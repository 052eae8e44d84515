/*
 * Caches one POI row's hidden, name and address text views.
 */
package com.ixtalin.adapter;

import android.widget.TextView;

class PoiListViewHolder {
    final PoiListAdapter host;

    TextView hiddenView;

    TextView nameView;

    TextView addressView;

    PoiListViewHolder(PoiListAdapter host) {
        this.host = host;
    }
}
