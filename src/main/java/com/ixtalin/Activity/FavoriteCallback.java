/*
 * Keeps the product screen's collected flag and button image in step with the outcome of a collect
 * or cancel request. A success applies the new state and a failure restores the old one, so in
 * each of the four outcomes shoucang_1 goes with collected true and shoucang_0 with collected
 * false.
 */
package com.ixtalin.Activity;

import com.ixtalin.R;
import com.ixtalin.Http.OnCollectListener;

class FavoriteCallback implements OnCollectListener {
	final FavoriteClickListener parent;

	FavoriteCallback(FavoriteClickListener collectButtonListener) {
		parent = collectButtonListener;
	}

	@Override
	public void onCollectFailed() {
		parent.activity.collected = false;
		parent.activity.collectButton
				.setBackgroundResource(R.drawable.shoucang_0);
	}

	@Override
	public void onCollected() {
		parent.activity.collected = true;
		parent.activity.collectButton
				.setBackgroundResource(R.drawable.shoucang_1);
	}

	@Override
	public void onCancelCollectFailed() {
		parent.activity.collected = true;
		parent.activity.collectButton
				.setBackgroundResource(R.drawable.shoucang_1);
	}

	@Override
	public void onCollectCancelled() {
		parent.activity.collected = false;
		parent.activity.collectButton
				.setBackgroundResource(R.drawable.shoucang_0);
	}
}
