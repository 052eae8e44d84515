/*
 * Passes a tap on the filter's confirm button, with the tapped view, to FilterView.onConfirm.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final FilterView filterView;

    ConfirmClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onClick(View v) {
        this.filterView.onConfirm(v);
    }
}
