/*
 * Handles taps in the top-level category list: the tapped name becomes CategoryView.selectedText,
 * and the tap either resets the category filter or fills the right list with that category's
 * children.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

class CategoryItemClickListener implements OnItemClickListener {

    @Override
    public void onItemClick(View v, int pos) {
 
        	CategoryView.selectedText = CategoryView.categoryNames.get(pos);
			 
        	// "全部" reports the reset code "0000", closes the popup and relabels the first tab
        	// instead of showing a child list.
        	if(CategoryView.selectedText.equals("全部")) {
        		CategoryView.selectListener.onCategoryReset("全部", "0000");
        		ExpandTab_Top_View.instance.dismissPopup();
        		ExpandTab_Top_View.instance.setFirstTabText("全部分类");
        	} else {
        		// A position with no stored child list changes selectedText but leaves the right
        		// list untouched.
        		if(pos < CategoryView.subNamesByCategory.size()) {
        			CategoryView.subNames.clear();
        			CategoryView.subNames.addAll(CategoryView.subNamesByCategory.get(pos));
        			CategoryView.selectedCategoryIndex = pos;
        			CategoryView.subCategoryAdapter.notifyDataSetChanged();
        			 
        		}
        		
        	}
    }
}
