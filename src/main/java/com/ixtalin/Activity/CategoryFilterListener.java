/*
 * Applies a category chosen from the home search tabs. It clears the other goods filters, reloads
 * the goods list and unchecks the four sort and filter toggles on the home fragment.
 */
package com.ixtalin.Activity;

import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.Home_Search.OnCategorySelectListener;

class CategoryFilterListener implements OnCategorySelectListener {
    final HomeFragment owner;

    CategoryFilterListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCategorySelected(String showText, String categoryId) {
        // A null or empty id is refused with a toast, and the current filters stay as they are.
        if (!(categoryId == null || categoryId.equals(""))) {
            // The all-categories label means no category filter, even though an id was passed.
            if (showText.equals("全部分类")) {
                this.owner.categoryId = null;
            } else {
                this.owner.categoryId = categoryId;
            }
            // Price range, sort field and keyword are reset so that only the category narrows the
            // reload.
            this.owner.minPrice = 0.0d;
            this.owner.maxPrice = 0.0d;
            HomeFragment.sortField = "0";
            this.owner.keyword = null;
            this.owner.refreshGoodsList();
            HomeFragment.defaultSortToggle.setChecked(false);
            this.owner.priceSortToggle.setChecked(false);
            this.owner.salesToggle.setChecked(false);
            this.owner.filterToggle.setChecked(false);
        } else {
            ToastUtils.showToast(this.owner.getActivity(), "未选择分类!");
        }
    }

    @Override
    public void onCategoryReset(String showText, String categoryId) {
        this.owner.categoryId = null;
        this.owner.minPrice = 0.0d;
        this.owner.maxPrice = 0.0d;
        HomeFragment.sortField = "0";
        this.owner.keyword = null;
        this.owner.refreshGoodsList();
        HomeFragment.defaultSortToggle.setChecked(false);
        this.owner.priceSortToggle.setChecked(false);
        this.owner.salesToggle.setChecked(false);
        this.owner.filterToggle.setChecked(false);
    }
}
