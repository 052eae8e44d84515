/*
 * Feeds a ViewPager from a caller-built list of page views. A page is added to the container when
 * the pager instantiates it and the same view is removed when it is destroyed. The view itself is
 * the key object, which is why isViewFromObject compares identity, and no pager state is saved or
 * restored.
 */
package com.ixtalin.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter{
	ArrayList<View> pages;
	Context context;
	public BannerPagerAdapter(Context context,ArrayList<View> pages) {
		this.context=context;
		this.pages = pages;
	}
	@Override
	public int getCount() {
		// Same as pages.size(), so an empty list yields 0 pages.
		return pages.size()>0?pages.size():0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public int getItemPosition(Object object) {
	  return super.getItemPosition(object);
	}

	// Removes the page at the given position from the pager.
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position));
		return pages.get(position);
	}
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}
}
