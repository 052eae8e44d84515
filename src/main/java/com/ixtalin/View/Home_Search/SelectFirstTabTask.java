/*
 * Delayed task posted by onPrepare; it taps the first tab through onTabClick, then writes a log
 * line.
 */
package com.ixtalin.View.Home_Search;

import com.ixtalin.Utils.LogUtils;

class SelectFirstTabTask implements Runnable {
	final ExpandTab_Top_View tabView;

	SelectFirstTabTask(ExpandTab_Top_View expandTab_Top_View) {
		this.tabView = expandTab_Top_View;
	}

	@Override
	public void run() {

		this.tabView.onTabClick(this.tabView.tabButtons.get(0));
		LogUtils.log("滑动后300毫秒");
	}
}
