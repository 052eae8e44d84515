package com.ixtalin.View.Swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import com.ixtalin.View.XList_View.XListView;

/**
 * XListView (pull-down refresh, load more) whose rows slide left under a sideways swipe to show
 * the menu that the SwipeMenuCreator built for them. A swipe past half the menu's width leaves it
 * open; a touch on another row closes it. A menu item's click reports the row's position in the
 * screen's adapter and the item's index, then closes the menu.
 */
public class SwipeMenuListView extends XListView {
	SwipeMenuCreator menuCreator;
	SwipeMenuItemClickListener menuItemClickListener;
	private SwipeListener swipeListener;
	private final int touchSlop;
	private float downX, downY;
	private int startScrollX;
	private boolean swiping;
	private SwipeMenuLayout touchRow, openRow;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	public void setOnSwipeListener(SwipeListener listener) {
		this.swipeListener = listener;
	}

	final void closeOpenMenu() {
		if (openRow != null) {
			openRow.smoothTo(0);
			openRow = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			touchRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
			if (openRow != touchRow) {
				closeOpenMenu();
			}
		} else if (startSwipe(ev)) {
			// Takes the gesture from the row's own views (e.g. its buttons).
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swiping) {
			if (!startSwipe(ev)) {
				return super.onTouchEvent(ev);
			}
			cancelListTouch(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			touchRow.swipeTo(startScrollX + downX - ev.getX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			swiping = false;
			cancelListTouch(ev);
			boolean open = touchRow.getScrollX() > touchRow.menuWidth() / 2;
			touchRow.smoothTo(open ? touchRow.menuWidth() : 0);
			openRow = open ? touchRow : null;
			if (swipeListener != null) {
				swipeListener.onSwipeEnd(touchRow.position);
			}
			break;
		}
		return true;
	}

	/** True once a move is more sideways than vertical, past the touch slop, on a row with a menu. */
	private boolean startSwipe(MotionEvent ev) {
		if (swiping) {
			return true;
		}
		float dx = ev.getX() - downX;
		if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || touchRow == null || touchRow.menuView == null
				|| Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(ev.getY() - downY)) {
			return false;
		}
		swiping = true;
		startScrollX = touchRow.getScrollX();
		downX = ev.getX();
		if (swipeListener != null) {
			swipeListener.onSwipeStart(touchRow.position);
		}
		return true;
	}

	/** Lets the list drop its pressed row, long press and pull state while a row is swiped. */
	private void cancelListTouch(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}
}
