/*
 * Copies the banner header's laid-out height into the shared static headerHeight when the posted
 * delay runs.
 */
package com.ixtalin.Activity;

class HomeBannerHeightTask implements Runnable {
	final HomeFragment fragment;

	HomeBannerHeightTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		HomeFragment.headerHeight = fragment.bannerHeader.getHeight();
	}
}
