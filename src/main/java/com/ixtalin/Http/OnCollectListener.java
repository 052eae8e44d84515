/*
 * Reports success or failure separately for collecting and for cancelling a collect.
 */
package com.ixtalin.Http;

public interface OnCollectListener {
    void onCollectFailed();
    void onCollected();
    void onCancelCollectFailed();
    void onCollectCancelled();
}
