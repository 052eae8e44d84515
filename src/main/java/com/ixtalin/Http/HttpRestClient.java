/*
 * Sends requests through one shared AsyncHttpClient whose pool runs them one at a time, each only
 * after a network check. post and get prefix a relative path with HTTP_POST_URL and send form
 * params, while JsonPost sends a JSON body to the url unchanged. Each call wraps the caller's
 * callback and REQUEST_CODE in a handler that forwards the results.
 */
package com.ixtalin.Http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.ixtalin.Config.HttpSiteConfig;
import com.ixtalin.Utils.LogUtils;
import com.ixtalin.Utils.NetworkUtils;
import com.ixtalin.Utils.ToastUtils;

import org.apache.http.entity.StringEntity;

import java.util.concurrent.Executors;

/**
 * 发送网络请求
 */
public class HttpRestClient {
    /**
     * Shared by all three methods, so the single-thread pool set below applies to every request
     * and queued requests run in the order they were sent.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // One at a time: loopj shares one HttpContext, where a request can take another's released connection.
        client.setThreadPool(Executors.newSingleThreadExecutor());
    }

    public static void post(final Context context, final HttpRequestCallback callback, String url, RequestParams params, final int REQUEST_CODE) {
        // When offline, the callback gets no call at all, not even HttpStart or HttpFail, so a
        // caller waiting on it sees only the toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {// 判断网络是否可用
            ToastUtils.showToast(context, "请检查网络是否连接");
            return;
        }
        client.post(context,getAbsoluteUrl(url), params, new ObjectResponseHandler(callback, REQUEST_CODE));
    }

    public static void JsonPost(final Context context, final HttpRequestCallback callback, String url, StringEntity entity, final int REQUEST_CODE) {
        if (!NetworkUtils.isNetworkAvailable(context)) {// 判断网络是否可用
            ToastUtils.showToast(context, "请检查网络是否连接");
            return;
        }
        // The url is not prefixed, so it must already be a full address; the content type declares
        // UTF-8 JSON, while the entity's bytes are whatever the caller built.
        client.post(context, url, entity,"application/json;charset=utf-8",new JsonResponseHandler(callback, REQUEST_CODE));
    }

    public static void get(final Context context, final HttpRequestCallback callback, String url, RequestParams params, final int REQUEST_CODE) {
        if (!NetworkUtils.isNetworkAvailable(context)) {// 判断网络是否可用
            ToastUtils.showToast(context, "请检查网络是否连接");
            return;
        }
        // Replies are still parsed as JSON here, and only a JSONObject reaches HttpSuccess.
        client.get(context,getAbsoluteUrl(url), params, new StringResponseHandler(callback, REQUEST_CODE));
    }

    private static String getAbsoluteUrl(String url) {
        // No slash handling: a path without a leading "/" runs into "index.php", and a full URL
        // passed in would be appended after HTTP_POST_URL as well.
        String absoluteUrl = HttpSiteConfig.HTTP_POST_URL + url;
        LogUtils.log("联网==" + absoluteUrl);
        return absoluteUrl;
    }

}
