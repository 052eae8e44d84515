package com.ixtalin.View.XList_View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.ixtalin.R;

/**
 * ListView with a pull-down refresh header (always the first header row) and a load-more footer
 * (always the last row). Pull the header down past its height and let go to refresh; pull the
 * footer up, tap it, or stop scrolling at the end of the list to load more. The screen ends both
 * with stopRefresh and stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private static final float PULL_RESISTANCE = 1.8f;
	private static final int PULL_LOAD_DELTA = 50;
	private static final int STATE_NORMAL = 0, STATE_READY = 1, STATE_LOADING = 2;

	private XListViewListener listViewListener;
	private AbsListView.OnScrollListener userScrollListener;
	private final Scroller scroller;
	// Which edge the scroller is bringing back: true for the header, false for the footer.
	private boolean scrollBackHeader;
	private float lastY = -1;

	private final LinearLayout headerView;
	private final View headerContainer, headerContent, headerArrow, headerProgress;
	private final TextView headerHint, headerTime;
	private int headerState = STATE_NORMAL;
	private boolean refreshing = false;

	private final View footerView, footerContent, footerLoading;
	private final TextView footerHint;
	private boolean footerAdded = false;
	private boolean pullLoadEnable = false;
	private boolean loading = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The header row holds a bottom-aligned container whose height is the pulled distance.
		headerView = new LinearLayout(context);
		headerContainer = inflater.inflate(R.layout.xlistview_header, null);
		headerView.addView(headerContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerContent = headerContainer.findViewById(R.id.xlistview_header_content);
		headerArrow = headerContainer.findViewById(R.id.xlistview_header_arrow);
		headerProgress = headerContainer.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);
		// Neither row is selectable, so a tap on them never reaches the screen's item click listener.
		addHeaderView(headerView, null, false);
		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerLoading = footerView.findViewById(R.id.xlistview_footer_layout);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setVisibility(View.GONE);
		footerView.setOnClickListener(new FooterClickListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, after every header the screen added, so it stays the last row.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	/** Shows the footer and lets it load more; false hides it. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		loading = false;
		setFooterState(STATE_NORMAL);
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			setHeaderState(STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	/** Text shown after "上次更新时间：" in the header. */
	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// The list keeps the real slot for itself and passes every event on.
		userScrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			startLoadMore();
		}
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (userScrollListener != null) {
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A child may have taken ACTION_DOWN, so the first event seen here starts the pull.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RESISTANCE));
				if (!refreshing) {
					setHeaderState(getHeaderHeight() > headerContent.getHeight() ? STATE_READY : STATE_NORMAL);
				}
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && (getFooterMargin() > 0 || deltaY < 0)) {
				setFooterMargin(getFooterMargin() - (int) (deltaY / PULL_RESISTANCE));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a release refreshes or loads; a cancel just lets the header and footer go back.
			boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (released && !refreshing && getHeaderHeight() > headerContent.getHeight()) {
					refreshing = true;
					setHeaderState(STATE_LOADING);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				if (released && getFooterMargin() > PULL_LOAD_DELTA) {
					startLoadMore();
				}
				resetFooterMargin();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBackHeader) {
				setHeaderHeight(scroller.getCurrY());
			} else {
				setFooterMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	final void startLoadMore() {
		if (!pullLoadEnable || loading) {
			return;
		}
		loading = true;
		setFooterState(STATE_LOADING);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private int getHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
		lp.height = Math.max(height, 0);
		headerContainer.setLayoutParams(lp);
	}

	/** Slides the header back to hidden, or to its full height while refreshing. */
	private void resetHeaderHeight() {
		int height = getHeaderHeight();
		int full = headerContent.getHeight();
		if (height == 0 || (refreshing && height <= full)) {
			return;
		}
		scrollBackHeader = true;
		scroller.startScroll(0, height, 0, (refreshing ? full : 0) - height, 400);
		invalidate();
	}

	private int getFooterMargin() {
		return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterMargin(int margin) {
		if (!pullLoadEnable) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
		lp.bottomMargin = Math.max(margin, 0);
		footerContent.setLayoutParams(lp);
		if (!loading) {
			setFooterState(lp.bottomMargin > PULL_LOAD_DELTA ? STATE_READY : STATE_NORMAL);
		}
	}

	private void resetFooterMargin() {
		int margin = getFooterMargin();
		if (margin > 0) {
			scrollBackHeader = false;
			scroller.startScroll(0, margin, 0, -margin, 400);
			invalidate();
		}
	}

	private void setHeaderState(int state) {
		if (state == headerState) {
			return;
		}
		if (state == STATE_LOADING) {
			headerArrow.clearAnimation();
			headerArrow.setVisibility(View.INVISIBLE);
			headerProgress.setVisibility(View.VISIBLE);
			headerHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			headerArrow.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.INVISIBLE);
			// The arrow turns to point up while a release would refresh, and back down otherwise.
			if (state == STATE_READY || headerState == STATE_READY) {
				RotateAnimation turn = new RotateAnimation(state == STATE_READY ? 0 : -180, state == STATE_READY ? -180 : 0,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				turn.setDuration(180);
				turn.setFillAfter(true);
				headerArrow.startAnimation(turn);
			}
			headerHint.setText(state == STATE_READY ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
		}
		headerState = state;
	}

	private void setFooterState(int state) {
		footerLoading.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		footerHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
	}
}
