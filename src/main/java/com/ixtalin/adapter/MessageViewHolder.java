/*
 * Keeps the title, time and summary views of one message row for reuse.
 */
package com.ixtalin.adapter;

import android.widget.TextView;

class MessageViewHolder{

	final MessageAdapter parent ;

	TextView titleView;
	TextView timeView;
	TextView summaryView;

	MessageViewHolder(MessageAdapter adapter) {
        this.parent = adapter;
    }
}
