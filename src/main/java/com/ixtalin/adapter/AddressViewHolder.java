/*
 * Caches the three text views of one address row so getView need not look them up again.
 */
package com.ixtalin.adapter;

import android.widget.TextView;

class AddressViewHolder {

	final AddressAdapter parent;

	TextView nameView;
	TextView detailView;
	TextView currentLabel;

	AddressViewHolder(AddressAdapter adapter) {
        this.parent = adapter;
    }
}
