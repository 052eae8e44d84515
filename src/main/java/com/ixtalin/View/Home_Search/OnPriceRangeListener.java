package com.ixtalin.View.Home_Search;

/**
 * Receives the price range confirmed in FilterView; a max of "之上" arrives as 100000.
 */
public interface OnPriceRangeListener {

	public void onPriceRangeSelected(Double minPrice, Double maxPrice);
}
