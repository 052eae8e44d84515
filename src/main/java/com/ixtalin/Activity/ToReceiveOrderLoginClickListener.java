/*
 * Starts Login_Activity from the hosting activity when the to-receive list's login prompt button
 * is pressed.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class ToReceiveOrderLoginClickListener implements View.OnClickListener {
	final ToReceiveOrderFragment fragment;

	ToReceiveOrderLoginClickListener(ToReceiveOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(fragment.getActivity(), Login_Activity.class);
		fragment.getActivity().startActivity(i);
	}
}
