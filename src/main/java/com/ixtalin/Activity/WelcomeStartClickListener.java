/*
 * Leaves the welcome pages by starting the main screen, saving the ISONESTART_APP preference as
 * true and finishing the welcome screen.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;

class WelcomeStartClickListener implements View.OnClickListener {
	final WelCome_Activity activity;

	WelcomeStartClickListener(WelCome_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		// commit writes synchronously, so the flag is stored before the welcome activity finishes.
		BaseApplication.getPrefsEditor().putBoolean("ISONESTART_APP", true);
		BaseApplication.getPrefsEditor().commit();
		activity.finish();
	}
}
