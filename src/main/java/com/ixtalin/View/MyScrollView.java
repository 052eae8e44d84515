/*
 * ScrollView that reports its current vertical offset to an OnScrollListener on every touch event,
 * when one is set. When the finger lifts, it posts a message to its ScrollHandler after 20 ms.
 */
package com.ixtalin.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	OnScrollListener scrollListener;
	int scrollY;
	// 手指抬起后延时检查滚动是否停止
	Handler handler = new ScrollHandler(this);

	public MyScrollView(Context context) {
		super(context, null);

	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scrollListener != null) {
			scrollY = this.getScrollY();
			scrollListener.onScrollChanged(scrollY);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			handler.sendMessageDelayed(handler.obtainMessage(), 20);
			break;
		}
		// Touch handling still goes to ScrollView, so scrolling works as usual.
		return super.onTouchEvent(event);
	}
}
