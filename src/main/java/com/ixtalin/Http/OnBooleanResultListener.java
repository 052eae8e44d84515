/*
 * Reports only whether an operation succeeded; no result data is passed.
 */
package com.ixtalin.Http;

public interface OnBooleanResultListener {
    public void onBooleanResult(boolean isSuccess);
}
