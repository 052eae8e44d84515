/*
 * Full-screen popup that shows itself as soon as it is constructed. init inflates the menu_popup
 * layout, sizes the window to fill its parent, lays a translucent colour over it and shows it at
 * the bottom centre of the anchor's window. After that it attaches listeners for the back key, the
 * button and the phone text, and each listener receives this popup. release dismisses the popup
 * and drops its view and drawable references.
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
import android.widget.TextView;

import com.ixtalin.R;

public class CallServicePopup extends PopupWindow {

	private View contentView;
	Context context;
	private ColorDrawable backgroundDrawable;
	private View anchorView;
	String servicePhone="400-000-0000"; 
	private Button cancelButton;
	private TextView phoneText;
     
	public CallServicePopup(Context context, View anchorView) {
		this.anchorView=anchorView;
		this.context=context;
        init();
    }
	
	private void init()
	{
	      contentView = LayoutInflater.from(context).inflate(R.layout.menu_popup, null); 
		  cancelButton=(Button) contentView.findViewById(R.id.btn_call_service);
		  phoneText=(TextView) contentView.findViewById(R.id.menu_phone_text);
		  setContentView(contentView);
		  setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		  setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		  // 添加背景色 
		  backgroundDrawable=new ColorDrawable(context.getResources().getColor(R.color.color_balck_transparent));
		  setBackgroundDrawable(backgroundDrawable);
		  // Focusable so that key events reach the popup and the back-key listener on the content
		  // view can fire; outside touches do not dismiss it.
		  setFocusable(true);
		  setOutsideTouchable(false);
		  showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		  // 响应返回键
		  contentView.setOnKeyListener(new BackKeyListener(this));
		  // 响应点击事件
		  cancelButton.setOnClickListener(new DismissClickListener(this));
		  phoneText.setOnClickListener(new ServicePhoneClickListener(this));
	}

    // 释放资源
	final void release()
	{	
		dismiss();
		// 将页面控件注销
		if(contentView!=null)
		{
			contentView=null;
		}
		cancelButton=null;
		phoneText=null;
		backgroundDrawable=null;
	}
}
