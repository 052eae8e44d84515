package com.ixtalin.View.Wheelview.adapters;

/**
 * The items a WheelView shows: how many there are and the text of each.
 */
public interface WheelViewAdapter {

	public int getItemsCount();

	public String getItemText(int index);
}
