/*
 * Draws one dot per page of the attached ViewPager and redraws when a page is selected.
 * setViewPager makes this view the pager's page-change listener, after unregistering it from any
 * earlier pager. onMeasure and onDraw both read the page count live from the pager's adapter, and
 * a count of zero draws nothing. Each dot has a radius of 3 dp and sits in a slot four radii wide.
 */
package com.ixtalin.View.Banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, centred; the dot of the shown page is filled
 * white, the others are grey.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private int currentPage;
	private final float radius;
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 3 dp converted to pixels: at density 2, the radius is 6 px.
		radius = 3 * getResources().getDisplayMetrics().density;
		// Alpha 0x99 makes the grey of the other dots semi-transparent.
		pagePaint.setColor(Color.argb(0x99, 0x88, 0x88, 0x88));
		currentPaint.setColor(Color.WHITE);
	}

	/** Follows the pager's pages from now on; called again when the pager gets a new adapter. */
	public void setViewPager(ViewPager view) {
		if (viewPager != null) {
			// Detaching from the old pager stops its page changes from moving these dots.
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = view;
		viewPager.addOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		// The page count may have changed, so the width is measured again.
		requestLayout();
		invalidate();
	}

	private int getPageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot takes a slot four radii wide: for example, 5 pages at a radius of 6 px need 120
		// px plus padding.
		int width = (int) (getPageCount() * radius * 4) + getPaddingLeft() + getPaddingRight();
		// The height fits one dot's diameter, plus one pixel, plus padding.
		int height = (int) (radius * 2) + 1 + getPaddingTop() + getPaddingBottom();
		// resolveSize keeps the wanted size within whatever the parent allows.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		float spacing = radius * 4;
		// Centres the row of slots in the padded width, then moves to the middle of the first
		// slot: for example, a width of 300 with no padding and 5 slots of 24 px gives 90 + 12 =
		// 102.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2f + spacing / 2f;
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * spacing, centerY, radius, i == currentPage ? currentPaint : pagePaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only the selected page's dot is filled; a position beyond the count highlights no dot.
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
