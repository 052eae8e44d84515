/*
 * Click listener that setItems attaches to each tab's content wrapper; its onClick body is empty.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

class ContainerClickListener implements View.OnClickListener {
    final ExpandTab_Top_View tabView;

    ContainerClickListener(ExpandTab_Top_View expandTab_Top_View) {
        this.tabView = expandTab_Top_View;
    }

    @Override
    public void onClick(View v) {
    }
}
