/*
 * Starts Login_Activity from AllOrderListFragment's login button. The fragment's next onResume
 * shows the list once BaseApplication reports a login.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class AllOrderListLoginClickListener implements View.OnClickListener {
	final AllOrderListFragment fragment;

	AllOrderListLoginClickListener(AllOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(fragment.getActivity(), Login_Activity.class);
		fragment.getActivity().startActivity(mIntent);
	}
}
