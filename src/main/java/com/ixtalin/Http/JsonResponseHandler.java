/*
 * Turns loopj's JSON handler events for a JsonPost request into HttpRequestCallback calls, tagging
 * success and failure with the REQUEST_CODE given at construction. It forwards a success body
 * whether it parses as a JSONObject or a JSONArray, which ObjectResponseHandler and
 * StringResponseHandler do not. Each override runs the superclass method first and then forwards.
 */
package com.ixtalin.Http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class JsonResponseHandler extends JsonHttpResponseHandler {
    private final HttpRequestCallback callback;
    private final int REQUEST_CODE;

    JsonResponseHandler(final HttpRequestCallback callback, final int REQUEST_CODE) {
        super();
        this.callback = callback;
        this.REQUEST_CODE = REQUEST_CODE;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // A success whose parsed body is null produces neither HttpSuccess nor HttpFail, so after
        // HttpStart the caller hears nothing more about this request.
        if (response != null) {
            callback.HttpSuccess(response, REQUEST_CODE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        if (response != null) {
            callback.HttpSuccess(response, REQUEST_CODE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                               Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers,throwable, errorResponse);
        // HttpFail takes an Object, so the caller has to check its type: a JSONArray or JSONObject
        // here, a String from the third overload, and possibly null.
        callback.HttpFail(statusCode, errorResponse,REQUEST_CODE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers,throwable, errorResponse);
        callback.HttpFail(statusCode, errorResponse,REQUEST_CODE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers,responseString, throwable);
        // Gets the raw reply text when the body could not be read as JSON.
        callback.HttpFail(statusCode, responseString,REQUEST_CODE);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.HttpCancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.HttpStart();
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        // retryNo is dropped, so HttpRetry cannot tell which attempt this is.
        callback.HttpRetry();
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
        callback.HttpProgress(bytesWritten, totalSize);
    }
}
