/*
 * Receives the sort direction string the sort tab sends on each tap.
 */
package com.ixtalin.View.Home_Search;

public interface OnSortSelectListener {
	public void onSortSelected(String sort);
}
