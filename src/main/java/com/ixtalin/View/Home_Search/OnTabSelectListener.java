/*
 * Tells a listener which tab was tapped and whether it is now checked.
 */
package com.ixtalin.View.Home_Search;

public interface OnTabSelectListener {
	public void onTabSelected(int index);

	public void onTabCheckedChanged(int index, boolean isChecked);
}
