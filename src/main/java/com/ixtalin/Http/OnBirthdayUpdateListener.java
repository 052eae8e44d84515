/*
 * A single callback that reports, as a boolean, whether a birthday update succeeded.
 */
package com.ixtalin.Http;

public interface OnBirthdayUpdateListener {
    void onBirthdayUpdated(boolean isSuccess);
}
