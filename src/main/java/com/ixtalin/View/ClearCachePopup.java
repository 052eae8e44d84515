/*
 * Builds a full-screen popup that shows itself as soon as it is created. It clears the app cache
 * at once, then posts a ClearCacheTask that runs 2000 ms later to dismiss the popup, show a toast
 * and call the callback.
 */
package com.ixtalin.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.ixtalin.R;
import com.ixtalin.Utils.CacheUtils;

public class ClearCachePopup extends PopupWindow {
  private ColorDrawable background;

  ClearCacheCallback callback;

  public ClearCachePopup(Context context, View parentView) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View popupView = inflater.inflate(R.layout.activity_clear_cache_popup, null);
    setContentView(popupView);
    setWidth(LayoutParams.MATCH_PARENT);
    setHeight(LayoutParams.MATCH_PARENT);
    background = new ColorDrawable(context.getResources().getColor(R.color.transparent_dialog_color));
    setBackgroundDrawable(background);
    setFocusable(true);
    setOutsideTouchable(false);
    showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    CacheUtils.clearAppCache(context);
    // new Handler() binds to the calling thread's Looper, so the constructor must run on a thread
    // that has one, such as the main thread.
    Handler handler = new Handler();
    handler.postDelayed(new ClearCacheTask(this, context), 2000L);
  }

  /**
   * Must be set before the delayed task runs, because the task calls the callback with no null
   * check.
   */
  public void setCallback(ClearCacheCallback callback) {
    this.callback = callback;
  }
}
