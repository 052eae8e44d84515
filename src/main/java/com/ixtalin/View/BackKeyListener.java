/*
 * Handles key events for a CallServicePopup. A back key calls the owner's release and returns
 * true, so the event goes no further.
 */
package com.ixtalin.View;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements android.view.View.OnKeyListener {

   @Override
   public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
      boolean result = false;
      // Only back is consumed; other keys pass through.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         owner.release();
         result = true;
      }
      return result;
   }

   final CallServicePopup owner;

   BackKeyListener(CallServicePopup owner) {
      this.owner = owner;
   }
}
