/*
 * Runs after the cache-clear delay. It dismisses the popup, shows a success toast, then calls the
 * popup's callback, which must not be null.
 */
package com.ixtalin.View;

import android.content.Context;

import com.ixtalin.Utils.ToastUtils;

class ClearCacheTask implements Runnable {
  private final Context context;
  final ClearCachePopup popup;

  @Override
  public void run() {
    popup.dismiss();
    ToastUtils.showToast(context, "清除成功!");
    popup.callback.onCacheCleared();
  }

  ClearCacheTask(ClearCachePopup popup, Context context) {
    this.popup = popup;
    this.context = context;
  }
}
