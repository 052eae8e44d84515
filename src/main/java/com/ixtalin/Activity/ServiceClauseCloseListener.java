package com.ixtalin.Activity;

import android.view.View;

class ServiceClauseCloseListener implements View.OnClickListener {
    final ServiceClause_Activity outer;

    ServiceClauseCloseListener(ServiceClause_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the service clause screen and returns to the screen below it.
        this.outer.finish();
    }
}
