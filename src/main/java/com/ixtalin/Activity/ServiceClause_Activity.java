/*
 * Shows the service terms page in a WebView under a fixed title. Page loading runs through
 * ServiceClauseWebViewClient, and the back button closes the screen through
 * ServiceClauseCloseListener, both given this activity. This class never sets progressDialog;
 * onDestroy dismisses it if it is set when the activity is destroyed.
 */
package com.ixtalin.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;

public class ServiceClause_Activity extends BaseActivity {

	private Button backButton;
	private TextView titleText;
	private WebView webView;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myconsume_webview_activity);

		backButton = (Button) findViewById(R.id.nav_back);
		titleText = (TextView) findViewById(R.id.nav_title);
		titleText.setText("送酒郎服务条款");

		webView = (WebView) findViewById(R.id.webView);
		// The client is attached before loadUrl so that the very first page load already goes
		// through it.
		webView.setWebViewClient(new ServiceClauseWebViewClient(this));
		webView.loadUrl(com.ixtalin.Config.HttpSiteConfig.HTTP_POST_SERVICECLANUSE);

		backButton.setOnClickListener(new ServiceClauseCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// destroy releases the WebView's resources; webView is set in onCreate, so it is non-null
		// here.
		this.webView.destroy();
		this.webView = null;
		// The dialog is dismissed before the reference is dropped, so it is not left on screen
		// after the activity is gone.
		if (progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		this.titleText = null;
		this.backButton = null;
	}
}
