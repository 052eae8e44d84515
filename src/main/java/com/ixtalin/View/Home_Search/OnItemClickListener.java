/*
 * Callback for an OptionAdapter row tap, given the row view and its position.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View v, int pos);
}
