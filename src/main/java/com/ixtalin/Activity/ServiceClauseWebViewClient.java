/*
 * Shows a modal "loading" progress dialog on the terms screen while its WebView loads a page and
 * dismisses it when the page finishes. The dialog is stored on the activity so that each callback
 * reaches the current one.
 */
package com.ixtalin.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceClauseWebViewClient extends WebViewClient {
    final ServiceClause_Activity activity;

    ServiceClauseWebViewClient(ServiceClause_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A redirect or a second load starts again: the earlier dialog is closed first.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.progressDialog = ProgressDialog.show(this.activity, null, "正在加载...");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Dismisses only if a dialog was created; the field keeps its reference after the dismiss.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
