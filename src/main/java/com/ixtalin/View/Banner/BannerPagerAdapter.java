/*
 * Supplies banner pages to a ViewPager: each position gets a new ImageView that fills the page, is
 * added to the container and is returned as that page's key, and destroyItem removes it again. The
 * count reads the list size on every call, so the pager must be told about any change to the list.
 */
package com.ixtalin.View.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtalin.Bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One full-size image page per banner, loaded from the banner's image url by the image loader.
 */
public class BannerPagerAdapter extends PagerAdapter {
	private final Context context;
	private final List<BannerBean> banners;

	public BannerPagerAdapter(Context context, List<BannerBean> banners) {
		this.context = context;
		this.banners = banners;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its ImageView itself, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image loader fills the view asynchronously, so the page is blank until the picture
		// arrives.
		ImageLoader.getInstance().displayImage(banners.get(position).getImageUrl(), imageView);
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view keeps the container holding only the pages the pager still keeps.
		container.removeView((View) object);
	}
}
