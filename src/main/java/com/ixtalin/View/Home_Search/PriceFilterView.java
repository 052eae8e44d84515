/*
 * Tab content that inflates nothing and only reports the label "价格" through getShowText; its
 * TabContent callbacks have empty bodies.
 */
package com.ixtalin.View.Home_Search;

import android.content.Context;
import android.widget.RelativeLayout;

public class PriceFilterView extends RelativeLayout implements
		TabContent {
	private String showText ="价格";

	public PriceFilterView(Context context) {
		super(context);
	}

	

	public String getShowText() {
		return showText;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

}
