/*
 * Handles taps in the sub-category list: it finds the tapped name among the children in
 * CategoryView.categories, reports the name and its category id to the selection listener, closes
 * the popup and shows the name on the first tab.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

class SubCategoryItemClickListener implements OnItemClickListener {

	@Override
	public void onItemClick(View v, int pos) {
		// The position comes from the adapter over subNames, so it indexes that list directly.
		CategoryView.selectedText = CategoryView.subNames.get(pos);
		// A NullPointerException anywhere in the search, for example from a null categories list,
		// ends the tap with nothing reported.
		try {
			// Without a listener nothing is looked up, though selectedText has already changed.
			if (CategoryView.selectListener != null) {
				// Categories are scanned in order and the first child whose name equals the tapped
				// text is reported. The first branch takes a match under selectedCategoryIndex
				// with a non-null id; the second takes any other match, except a "全部" text, which
				// is reported only under selectedCategoryIndex.
				for (int i = 0; i < CategoryView.categories.size(); i++) {
					for (int j = 0; j < CategoryView.categories.get(i).getChildren().size(); j++) {
						if (CategoryView.selectedText.equals(CategoryView.categories.get(i).getChildren().get(j).getName())) {
							if(CategoryView.selectedCategoryIndex == i) {
								CategoryView.selectedCode = CategoryView.categories.get(i).getChildren().get(j).getCategoryId();
								 
								if(CategoryView.selectedCode != null){
									CategoryView.selectListener.onCategorySelected(CategoryView.selectedText, CategoryView.selectedCode);
									ExpandTab_Top_View.instance.dismissPopup();
									ExpandTab_Top_View.instance.setFirstTabText(CategoryView.selectedText);
									return;
								} 
							}
							
						}
						if(!CategoryView.selectedText.equals("全部")&&CategoryView.selectedText.equals(CategoryView.categories.get(i).getChildren().get(j).getName())){
							CategoryView.selectedCode = CategoryView.categories.get(i).getChildren().get(j).getCategoryId();
							CategoryView.selectListener.onCategorySelected(CategoryView.selectedText, CategoryView.selectedCode);
							ExpandTab_Top_View.instance.dismissPopup();
							ExpandTab_Top_View.instance.setFirstTabText(CategoryView.selectedText);
							 
						 	return;
						} 
					}
				}

			}
		} catch (NullPointerException e) {
			 
		}
	}
}
