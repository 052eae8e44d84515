/*
 * Applies the price sort chosen in the home tabs and clears every other filter before reloading
 * the goods.
 */
package com.ixtalin.Activity;

import com.ixtalin.View.Home_Search.ExpandTab_Top_View;
import com.ixtalin.View.Home_Search.OnSortSelectListener;

class SortOrderListener implements OnSortSelectListener {
    final HomeFragment owner;

    SortOrderListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSortSelected(String order) {
        // Ascending checks the price toggle and uses sort field 20; descending unchecks it and
        // uses 10. Any other value keeps the current sort field but still clears the filters and
        // reloads.
        if (order.equals("升序")) {
            this.owner.priceSortToggle.setChecked(true);
            HomeFragment.sortField = "20";
        } else if (order.equals("降序")) {
            this.owner.priceSortToggle.setChecked(false);
            HomeFragment.sortField = "10";
        }
        this.owner.categoryId = null;
        this.owner.keyword = null;
        this.owner.minPrice = 0.0d;
        this.owner.maxPrice = 0.0d;
        this.owner.refreshGoodsList();
        HomeFragment.defaultSortToggle.setChecked(false);
        this.owner.salesToggle.setChecked(false);
        this.owner.filterToggle.setChecked(false);
        // The first tab shows the all-categories label again, because the category filter was just
        // cleared.
        if (ExpandTab_Top_View.instance != null) {
            ExpandTab_Top_View.instance.setFirstTabText("全部分类");
        }
    }
}
