/*
 * Delayed task posted by onRefresh; it taps the second tab, the sort toggle, through onTabClick.
 */
package com.ixtalin.View.Home_Search;

class SelectSecondTabTask implements Runnable {
	final ExpandTab_Top_View tabView;

	SelectSecondTabTask(ExpandTab_Top_View expandTab_Top_View) {
		this.tabView = expandTab_Top_View;
	}

	@Override
	public void run() {
		this.tabView.onTabClick(this.tabView.tabButtons.get(1));
	}
}
