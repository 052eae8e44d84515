/*
 * Hooks that ExpandTab_Top_View calls on a tab's content view: onHide before other content is
 * shown, onShow from clearSelection.
 */
package com.ixtalin.View.Home_Search;

public interface TabContent {

	public void onShow();

	public void onHide();
}
