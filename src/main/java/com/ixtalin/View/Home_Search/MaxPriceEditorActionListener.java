/*
 * Treats every editor action in the max price input, whatever its action id, as a confirm, and
 * returns true so the action counts as handled.
 */
package com.ixtalin.View.Home_Search;

import android.view.KeyEvent;
import android.widget.TextView;

class MaxPriceEditorActionListener implements TextView.OnEditorActionListener {
    final FilterView filterView;

    MaxPriceEditorActionListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.filterView.onConfirm(v);
        return true;
    }
}
