/*
 * Same shape as OnBooleanResultListener: one success flag and no data.
 */
package com.ixtalin.Http;

public interface OnResultListener {
    void onResult(boolean isSuccess);
}
