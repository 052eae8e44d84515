/*
 * Caches one suggestion row's name and address views.
 */
package com.ixtalin.adapter;

import android.widget.TextView;

class PoiSearchViewHolder {
    final PoiSearchAdapter host;

    TextView nameView;

    TextView addressView;

    PoiSearchViewHolder(PoiSearchAdapter host) {
        this.host = host;
    }
}
