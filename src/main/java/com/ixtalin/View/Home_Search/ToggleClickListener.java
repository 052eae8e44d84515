package com.ixtalin.View.Home_Search;

import android.view.View;

/**
 * Sends every tab-button tap to the row's onTabClick.
 */
class ToggleClickListener implements View.OnClickListener {
    final ExpandTab_Top_View tabView;

    ToggleClickListener(ExpandTab_Top_View expandTab_Top_View) {
        this.tabView = expandTab_Top_View;
    }

    @Override
    public void onClick(View bv) {
        this.tabView.onTabClick(bv);
    }
}
