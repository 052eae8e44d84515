/*
 * Shows the about-us page from HttpSiteConfig.HTTP_POST_ABOUT in a WebView with a back button.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;

public class Setting_About_Activity extends BaseActivity {

	private Button backButton;
	private TextView titleText;
	private WebView aboutWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_about_activity);
		bindViews();
	}

	// 初始化控件
	private void bindViews() {
		backButton = (Button) findViewById(R.id.nav_back);
		// The activity itself is the click listener, so clicks reach onClick below, which tells
		// the back button apart by reference.
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.nav_title);
		titleText.setText("关于我们");

		aboutWebView = (WebView) findViewById(R.id.aboutWebView);
		aboutWebView.loadUrl(com.ixtalin.Config.HttpSiteConfig.HTTP_POST_ABOUT);
	}

	@Override
	public void onClick(View v) {
		// The base class's click handling runs first, and only then is the back button checked.
		super.onClick(v);
		if (v == backButton) {
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed to release its resources and then dropped along with the other
		// view references.
		this.aboutWebView.destroy();
		this.aboutWebView = null;
		this.backButton = null;
		this.titleText = null;
	}
}
