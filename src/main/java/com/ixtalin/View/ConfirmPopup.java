/*
 * Full-screen translucent popup with one confirm button, shown at the bottom centre of the
 * anchor's window as soon as it is constructed. The service phone string passed in goes to the
 * button's listener. That listener hands the string to the ConfirmCallback and dismisses the
 * popup, and the back key also dismisses it.
 */
package com.ixtalin.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixtalin.R;

public class ConfirmPopup extends PopupWindow {
	ConfirmCallback listener;
	private Button confirmButton;
	
	public ConfirmPopup(Context context,String servicePhone, View anchorView) {
		init(context,servicePhone,anchorView);
	}
	private void init(Context context,final String servicePhone, View anchorView)
	{
		View contentView= LayoutInflater.from(context).inflate(R.layout.remind_popup, null);
		confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_balck_transparent)));
		showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// The button carries servicePhone and hands it to the callback on click.
		confirmButton.setOnClickListener(new ConfirmClickListener(this,servicePhone));
		contentView.setOnKeyListener(new ConfirmKeyListener(this));
	}
	
	/**
	 * The callback may be set after the popup is already showing, but it must be set before the
	 * button is tapped.
	 */
	public void setListener(ConfirmCallback listener)
	{
		this.listener=listener;
	}

}
