package com.ixtalin.View.Banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager that turns to the next page every interval once startAutoScroll is called, pausing
 * while a finger is down. A tap (down and up without a drag) reports the current page to the
 * OnBannerClickListener.
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval = 3000;
	private boolean autoScroll = false;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable scrollTask = new AutoScrollTask(this);
	private OnBannerClickListener bannerClickListener;
	private final int touchSlop;
	private float downX, downY;

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Milliseconds between two page turns. */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		autoScroll = true;
		scheduleNext();
	}

	public void setOnPagerItemClickListenner(OnBannerClickListener listener) {
		this.bannerClickListener = listener;
	}

	final void scheduleNext() {
		handler.removeCallbacks(scrollTask);
		if (autoScroll) {
			handler.postDelayed(scrollTask, interval);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			handler.removeCallbacks(scrollTask);
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (bannerClickListener != null && getAdapter() != null && getAdapter().getCount() > 0
					&& Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
				bannerClickListener.onBannerClick(getCurrentItem());
			}
			scheduleNext();
			break;
		case MotionEvent.ACTION_CANCEL:
			scheduleNext();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		scheduleNext();
	}

	@Override
	protected void onDetachedFromWindow() {
		// A banner that has left the screen stops turning until it comes back.
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}
}
