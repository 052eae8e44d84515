/*
 * Base for the app's screens. On creation it drops the title bar and registers itself with
 * AppManager; on resume and pause it forwards the lifecycle to Umeng analytics and JPush. Click
 * and HTTP callback handlers are empty, so subclasses override only those they need.
 */
package com.ixtalin.Base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.ixtalin.Http.HttpRequestCallback;

public class BaseActivity extends FragmentActivity implements View.OnClickListener, HttpRequestCallback {

    //创建方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set, which is why subclasses
        // call setContentView after super.onCreate, as MainActivity does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppManager.getInstance().register(this);
    }

    /***
     * View.OnClickLister实现的点击事件回调方法
     */
    @Override
    public void onClick(View action) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause; subclasses overriding either method must call super to
        // keep both reports.
        com.umeng.analytics.MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    public void HttpSuccess(Object obj, int flag) {

    }

    @Override
    public void HttpCancel() {

    }

    @Override
    public void HttpFail(int error, Object obj, int flag) {

    }

    @Override
    public void HttpStart() {

    }

    @Override
    public void HttpRetry() {

    }

    @Override
    public void HttpProgress(int percent, int flag) {

    }

}
