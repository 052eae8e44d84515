package com.ixtalin.View.Home_Search;

/**
 * onCategorySelected receives a child category's name and code; onCategoryReset receives "全部" and
 * "0000".
 */
public interface OnCategorySelectListener {
	public void onCategorySelected(String text, String code);

	public void onCategoryReset(String text, String code);
}
