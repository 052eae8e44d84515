package com.ixtalin.View.Banner;

/**
 * Told when a banner page is tapped; position is the page's index in the banner list.
 */
public interface OnBannerClickListener {

	public void onBannerClick(int position);
}
