package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;

/**
 * Clears jumpToOrders. Posted with a 2000 ms delay from OrderListFragment2.onResume.
 */
class ResetRefreshFlagTask implements Runnable {
	final OrderListFragment2 fragment;

	ResetRefreshFlagTask(OrderListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		BaseApplication.jumpToOrders = false;
	}
}
