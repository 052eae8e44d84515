/*
 * Called after the cache has been cleared and the popup dismissed.
 */
package com.ixtalin.View;

public interface ClearCacheCallback {
  void onCacheCleared();
}
