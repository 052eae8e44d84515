package com.ixtalin.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceClauseWebViewClient extends WebViewClient {
    final ServiceClause_Activity outer;

    ServiceClauseWebViewClient(ServiceClause_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ServiceClause_Activity serviceClause_Activity = this.outer;
        new ProgressDialog(this.outer);
        // A redirect or a second load starts again: the earlier dialog is closed first.
        if (serviceClause_Activity.progressDialog != null) {
            serviceClause_Activity.progressDialog.dismiss();
        }
        serviceClause_Activity.progressDialog = ProgressDialog.show(this.outer, null, "正在加载...");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The null check covers a page that finishes before any start was seen.
        if (this.outer.progressDialog != null) {
            this.outer.progressDialog.dismiss();
        }
    }
}
