/*
 * Fragment that only inflates a fixed layout and holds no logic.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalin.Base.BaseFragment;
import com.ixtalin.R;

public class PlaceholderFragment extends BaseFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once, and the same instance is returned on later calls.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.frah_page_layout, null);
		}
		return this.rootView;
	}

}
