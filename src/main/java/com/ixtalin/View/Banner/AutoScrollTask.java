package com.ixtalin.View.Banner;

/**
 * Turns the banner to its next page, from the last back to the first, and schedules the next turn.
 */
class AutoScrollTask implements Runnable {
	final AutoScrollViewPager pager;

	AutoScrollTask(AutoScrollViewPager autoScrollViewPager) {
		this.pager = autoScrollViewPager;
	}

	@Override
	public void run() {
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		if (count > 1) {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
		}
		pager.scheduleNext();
	}
}
