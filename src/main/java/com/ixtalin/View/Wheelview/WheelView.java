package com.ixtalin.View.Wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ixtalin.View.Wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The current item sits in the middle band, with visibleItems rows
 * shown in all. Dragging or flinging turns it; when it stops it snaps to the nearest item, which
 * becomes the current one. A cyclic wheel runs on from the last item to the first.
 */
public class WheelView extends View {
	private static final int SNAP_DURATION = 300;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean cyclic = false;
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private final int itemHeight;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	// How far the items are drawn below their resting place, within half an item either way.
	private float scrollingOffset = 0;
	private float lastTouchY;
	private boolean scrolling = false;
	private boolean snapping = false;
	private final Scroller scroller;
	private int lastScrollerY;
	private VelocityTracker velocityTracker;
	private final int touchSlop, minFlingVelocity;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
		linePaint.setStrokeWidth(density);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	/** Replaces the items; the current item is kept when the new items still have it, else the last. */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		int count = getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** A cyclic wheel wraps index around its items; another wheel keeps it within them. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
		scrollingOffset = 0;
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize((int) (textPaint.getTextSize() * 4) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f, centerY = getHeight() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		float textMiddle = (textPaint.descent() + textPaint.ascent()) / 2f;
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollingOffset;
			// Items fade the further they are from the middle band.
			float distance = Math.min(Math.abs(y - centerY) / (itemHeight * (half + 0.5f)), 1f);
			textPaint.setColor(i == 0 && Math.abs(scrollingOffset) < itemHeight / 2f ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x99, 0x99, 0x99));
			textPaint.setAlpha((int) (255 * (1f - distance * 0.8f)));
			canvas.drawText(viewAdapter.getItemText(index), centerX, y - textMiddle, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastTouchY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float delta = event.getY() - lastTouchY;
			if (!scrolling && Math.abs(delta) < touchSlop) {
				break;
			}
			startScrolling();
			lastTouchY = event.getY();
			scrollBy(delta);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (scrolling && Math.abs(velocity) > minFlingVelocity) {
				snapping = false;
				lastScrollerY = 0;
				scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				invalidate();
			} else if (scrolling || scrollingOffset != 0) {
				snap();
			}
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (!scroller.computeScrollOffset()) {
			return;
		}
		int y = scroller.getCurrY();
		scrollBy(y - lastScrollerY);
		lastScrollerY = y;
		if (!scroller.isFinished()) {
			invalidate();
		} else if (!snapping) {
			snap();
		} else {
			finishScrolling();
		}
	}

	/** Turns the wheel by delta pixels, moving the current item whenever half an item has passed. */
	private void scrollBy(float delta) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		scrollingOffset += delta;
		int steps = Math.round(scrollingOffset / itemHeight);
		int target = currentItem - steps;
		if (cyclic) {
			target = ((target % count) + count) % count;
		} else if (target < 0 || target >= count) {
			target = Math.max(0, Math.min(target, count - 1));
			steps = currentItem - target;
		}
		scrollingOffset -= steps * itemHeight;
		// Without cycling, the first and last items cannot be pulled past the middle band.
		if (!cyclic && ((target == 0 && scrollingOffset > 0) || (target == count - 1 && scrollingOffset < 0))) {
			scrollingOffset = 0;
		}
		currentItem = target;
		invalidate();
	}

	/** Eases the wheel onto the nearest item; the scroll is finished once it rests there. */
	private void snap() {
		if (scrollingOffset == 0) {
			finishScrolling();
			return;
		}
		snapping = true;
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, Math.round(-scrollingOffset), SNAP_DURATION);
		invalidate();
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		snapping = false;
		scrollingOffset = 0;
		invalidate();
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}
}
