package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;

/**
 * Clears jumpToOrders. Posted with a 2000 ms delay from AllOrderListFragment.onResume.
 */
class ResetRefreshFlagTask implements Runnable {
	final AllOrderListFragment fragment;

	ResetRefreshFlagTask(AllOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		BaseApplication.jumpToOrders = false;
	}
}
