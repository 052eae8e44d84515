/*
 * Keeps the content at child index 0, filling the row, and the menu as a row of TextView buttons
 * laid out from the right edge outward. Opening uses the view's own scrollX: swipeTo jumps,
 * clamped to 0..menuWidth, while smoothTo animates through the Scroller that computeScroll
 * advances each frame. SwipeMenuAdapter sets content, menu and position; SwipeMenuListView drives
 * the scrolling.
 */
package com.ixtalin.View.Swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.List;

/**
 * One row of SwipeMenuListView: the screen's row view, with the menu laid out just past its right
 * edge. Scrolling the row left by up to the menu's width brings the menu into view.
 */
class SwipeMenuLayout extends FrameLayout {
	final SwipeMenuListView listView;
	View contentView;
	LinearLayout menuView;
	SwipeMenu menu;
	int position;
	private final Scroller scroller;

	SwipeMenuLayout(SwipeMenuListView listView, View content) {
		super(listView.getContext());
		this.listView = listView;
		scroller = new Scroller(getContext());
		setContent(content);
	}

	void setContent(View content) {
		// Re-adding a view that is already a child would throw, so unchanged content is left as it
		// is.
		if (content == contentView) {
			return;
		}
		if (contentView != null) {
			removeView(contentView);
		}
		contentView = content;
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
	}

	void setMenu(SwipeMenu menu) {
		this.menu = menu;
		menuView = new LinearLayout(getContext());
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			SwipeMenuItem item = items.get(i);
			TextView button = new TextView(getContext());
			button.setGravity(Gravity.CENTER);
			button.setBackground(item.getBackground());
			button.setText(item.getTitle());
			button.setTextSize(item.getTitleSize());
			button.setTextColor(item.getTitleColor());
			button.setOnClickListener(new MenuItemClickListener(this, i));
			menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
		}
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	int menuWidth() {
		// This is zero before layout or when there is no menu, so swipeTo then keeps the row
		// closed.
		return menuView == null ? 0 : menuView.getWidth();
	}

	void swipeTo(float x) {
		scroller.abortAnimation();
		// With a 180 px menu, swipeTo(250) stops at 180 and swipeTo(−30) at 0; aborting first
		// keeps a running animation from moving the row afterwards.
		scrollTo((int) Math.max(0, Math.min(x, menuWidth())), 0);
	}

	void smoothTo(int x) {
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The menu is measured at its buttons' natural total width and at exactly the content's
		// height.
		int height = contentView.getMeasuredHeight();
		if (menuView != null) {
			menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(getMeasuredWidth(), height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = getMeasuredWidth(), height = getMeasuredHeight();
		contentView.layout(0, 0, width, height);
		if (menuView != null) {
			// The menu stays off screen until scrollX moves the row left.
			menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
		}
	}
}
