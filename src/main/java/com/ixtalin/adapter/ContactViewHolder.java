/*
 * Holds the views of one contact row, found once when the row is inflated and reused while it is
 * recycled.
 */
package com.ixtalin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {

	final ContactAdapter parent ;

	TextView nameView ;
	TextView phoneView ;	 
	TextView genderView ;
	 
	TextView detailView ;
	 
	ImageView defaultIcon ;

	ContactViewHolder(ContactAdapter adapter) {
        this.parent = adapter;
    }
}
