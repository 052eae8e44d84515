/*
 * Calls the owning CallServicePopup's release on any click on its view.
 */
package com.ixtalin.View;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

   @Override
   public void onClick(View view) {
      owner.release();
   }

   final CallServicePopup owner;

   DismissClickListener(CallServicePopup owner) {
      this.owner = owner;
   }
}
