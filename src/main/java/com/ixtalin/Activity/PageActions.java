/*
 * Callbacks a page implements to prepare, refresh and finish itself.
 */
package com.ixtalin.Activity;

public interface PageActions {
    void onFinish();

    void onPrepare();

    void onRefresh();
}
