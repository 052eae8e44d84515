/*
 * Base for the app's fragments. It keeps the host activity from onAttach in a public field and
 * reports page start and end to Umeng analytics on resume and pause. Click and HTTP callback
 * handlers are empty for subclasses to override.
 */
package com.ixtalin.Base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixtalin.Http.HttpRequestCallback;

/**
 * 碎片基本信息
 */
public class BaseFragment extends Fragment implements View.OnClickListener,HttpRequestCallback {
    public Activity activity;

    /**
     * 初始化activity
     */
    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // Set only here, so it is null until the fragment is first attached and is not cleared on
        // detach.
        activity = act;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every fragment reports under the same page name unless a subclass overrides this method.
        com.umeng.analytics.MobclickAgent.onPageStart("MainScreen"); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void HttpSuccess(Object result, int flag) {
    }

    @Override
    public void HttpCancel() {
    }

    @Override
    public void HttpFail(int errorcode, Object msg, int flag) {
    }

    @Override
    public void HttpStart() {
    }

    @Override
    public void HttpRetry() {
    }

    @Override
    public void HttpProgress(int total, int flag) {
    }
}
