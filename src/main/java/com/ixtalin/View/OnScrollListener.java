/*
 * Callback receiving a vertical scroll offset, as ScrollHandler reports it.
 */
package com.ixtalin.View;

public interface OnScrollListener {

	public void onScrollChanged(int scrollY);
	
}
