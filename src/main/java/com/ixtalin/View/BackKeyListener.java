package com.ixtalin.View;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements android.view.View.OnKeyListener {

   @Override
   public boolean onKey(View view, int i, KeyEvent keyevent) {
      boolean result = false;
      // Key code 4 is KEYCODE_BACK. Only back is consumed; other keys pass through.
      if (i == 4) {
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
