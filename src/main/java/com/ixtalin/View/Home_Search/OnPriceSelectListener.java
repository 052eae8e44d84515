package com.ixtalin.View.Home_Search;

/**
 * onPriceSelected receives a child category's name and code; onCategoryReset receives "全部" and
 * "0000".
 */
public interface OnPriceSelectListener {
	public void onPriceSelected(String text, String code);

	public void onCategoryReset(String text, String code);
}
