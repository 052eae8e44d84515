/*
 * Shows the page named by the "url" extra in a WebView under a fixed title, or shows a toast and
 * closes when that extra is null.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Utils.ToastUtils;

/**
 * @Description: 轮播详情页面
 */
public class Banner_DetailsActivity extends BaseActivity {
	private WebView webView;
	private String url=null;
	private Button backButton;
	private TextView titleView,rightButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_details);
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.ibt_center);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		rightButton = (TextView) findViewById(R.id.tv_center);
		rightButton.setVisibility(View.GONE);
		webView = (WebView)findViewById(R.id.webView);
		// getExtras() returns null when the launching intent carries no extras, so callers must
		// always put extras in; only a missing or null "url" value reaches the toast branch below.
		url = getIntent().getExtras().getString("url");
		titleView.setText("最新活动");
		
		if(url==null){
			ToastUtils.showLongToast(this, "地址为空,请重试!");
			// finish() only schedules the close, so the else branch is what keeps loadUrl from
			// running with a null address.
			finish();
		}else{		
			webView.loadUrl(url);
		}
		
	
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (backButton == v) {
			finish();
		} 
	}
	

}
