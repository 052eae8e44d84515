/*
 * Delayed task posted by onFinish; it taps the third tab through onTabClick.
 */
package com.ixtalin.View.Home_Search;

class SelectThirdTabTask implements Runnable {
	final ExpandTab_Top_View tabView;

	SelectThirdTabTask(ExpandTab_Top_View expandTab_Top_View) {
		this.tabView = expandTab_Top_View;
	}

	@Override
	public void run() {
		this.tabView.onTabClick(this.tabView.tabButtons.get(2));
	}
}
