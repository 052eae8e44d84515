/*
 * Jumps the welcome pager to the page index stored as the clicked view's tag and selects the
 * matching dot. The tag must be an Integer for the cast to succeed.
 */
package com.ixtalin.Activity;

import android.view.View;

class WelcomePageClickListener implements View.OnClickListener {
	final WelCome_Activity activity;

	WelcomePageClickListener(WelCome_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int pageIndex = (Integer) v.getTag();
		activity.goToPage(pageIndex);
		activity.selectDot(pageIndex);
	}
}
