/*
 * Opens the service terms screen from registration; the registration screen is not finished, so it
 * stays in the back stack.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class ServiceClauseClickListener implements View.OnClickListener {
    final Register_Activity activity;

    ServiceClauseClickListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ServiceClause_Activity.class));
    }
}
