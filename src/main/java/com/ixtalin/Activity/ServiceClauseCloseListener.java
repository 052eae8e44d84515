/*
 * Closes the service terms screen when its view is tapped, returning to the screen beneath it.
 */
package com.ixtalin.Activity;

import android.view.View;

class ServiceClauseCloseListener implements View.OnClickListener {
    final ServiceClause_Activity activity;

    ServiceClauseCloseListener(ServiceClause_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
