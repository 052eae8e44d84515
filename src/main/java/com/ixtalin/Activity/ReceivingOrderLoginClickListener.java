package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the login screen; the fragment must be attached, because getActivity() is both the context
 * and the starter.
 */
class ReceivingOrderLoginClickListener implements View.OnClickListener {
	final ToReceiveOrderFragment fragment;

	ReceivingOrderLoginClickListener(ToReceiveOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(fragment.getActivity(), Login_Activity.class);
		fragment.getActivity().startActivity(i);
	}
}
