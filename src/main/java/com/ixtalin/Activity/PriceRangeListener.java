/*
 * Applies a price range from the home filter, clearing the sort, category and keyword before
 * reloading the goods.
 */
package com.ixtalin.Activity;

import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.Home_Search.OnPriceRangeListener;

class PriceRangeListener implements OnPriceRangeListener {
    final HomeFragment owner;

    PriceRangeListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPriceRangeSelected(Double lowPrice, Double highPrice) {
        // A range is accepted only when the low price is above 0 and below the high price. For
        // example, 10 to 50 passes, while 0 to 50 or 50 to 10 shows the price-error toast.
        if (!(lowPrice > 0.0d && highPrice >= 0.0d && lowPrice < highPrice)) {
            ToastUtils.showToast(this.owner.activity, "价格输入有误!");
            return;
        }
        this.owner.minPrice = lowPrice;
        this.owner.maxPrice = highPrice;
        HomeFragment.sortField = "0";
        this.owner.categoryId = null;
        this.owner.keyword = null;
        this.owner.refreshGoodsList();
    }
}
