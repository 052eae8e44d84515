/*
 * Touch interceptor on the popup: each touch unchecks and unpresses the selected tab and reports
 * it as unchecked, then returns false so the popup still handles the touch, such as closing on an
 * outside tap.
 */
package com.ixtalin.View.Home_Search;

import android.view.MotionEvent;
import android.view.View;

class TabTouchListener implements View.OnTouchListener {
    final ExpandTab_Top_View tabView;

    TabTouchListener(ExpandTab_Top_View expandTab_Top_View) {
        this.tabView = expandTab_Top_View;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.tabView.selectedButton != null) {
            this.tabView.selectedButton.setChecked(false);
        }
        this.tabView.selectedButton.setPressed(false);
        if (this.tabView.buttonClickListener != null) {
            this.tabView.buttonClickListener.onTabCheckedChanged(this.tabView.selectedIndex, false);
        }
        return false;
    }
}
