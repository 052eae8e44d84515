package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class ServiceClauseClickListener implements View.OnClickListener {
    final Register_Activity outer;

    ServiceClauseClickListener(Register_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the service clause screen on top, leaving registration in place beneath it.
        this.outer.startActivity(new Intent(this.outer, ServiceClause_Activity.class));
    }
}
