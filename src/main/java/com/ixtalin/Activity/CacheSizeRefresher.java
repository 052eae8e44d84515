/*
 * After the cache is cleared, measures the image cache directory under the app's cache path again
 * and shows its formatted size on the settings screen; any exception is only printed, and the old
 * text stays.
 */
package com.ixtalin.Activity;

import com.ixtalin.Utils.CacheUtils;

class CacheSizeRefresher implements com.ixtalin.View.ClearCacheCallback {
    final Setting_Activity activity;

    CacheSizeRefresher(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheCleared() {
        try {
            long fileSize = CacheUtils.getFolderSize(com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this.activity.getApplicationContext(), this.activity.getCacheDir().getPath()));
            this.activity.cacheSizeText.setText(CacheUtils.formatSize(fileSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
