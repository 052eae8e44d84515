/*
 * Shows a full-screen popup holding the refresh layout, anchored at the bottom centre, and
 * attaches a back-key listener that dismisses it.
 */
package com.ixtalin.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.ixtalin.R;

public class BottomPopupWindow extends PopupWindow {
	private Context context;

	public BottomPopupWindow(Context context) {
		this.context = context;
	}
	
	public void showPopup() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// Focusable so the popup's content view can receive key events, which the back-key
		// listener set below relies on.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setContentView(view);
		showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		
		//处理按下返回时关闭 PopupWindow
		view.setOnKeyListener(new BottomPopupKeyListener(BottomPopupWindow.this));
	}
}
