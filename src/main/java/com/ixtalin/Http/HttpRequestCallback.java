/*
 * Receives each request stage from the three response handlers; success and failure carry the
 * caller's REQUEST_CODE to tell requests apart.
 */
package com.ixtalin.Http;

public interface HttpRequestCallback {


    void HttpCancel();

    void HttpFail(int statusCode, final Object errorResponse, int REQUEST_CODE);

    void HttpProgress(int bytesWritten, int totalSize);

    void HttpRetry();

    void HttpStart();

    void HttpSuccess(final Object response, int REQUEST_CODE);

}
