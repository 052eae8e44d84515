/*
 * On click, passes the owning CallServicePopup's context and servicePhone to DialUtils.dial.
 */
package com.ixtalin.View;

import android.view.View;

import com.ixtalin.Utils.DialUtils;

class ServicePhoneClickListener implements android.view.View.OnClickListener {

   @Override
   public void onClick(View view) {
      DialUtils.dial(owner.context, owner.servicePhone);
   }

   final CallServicePopup owner;

   ServicePhoneClickListener(CallServicePopup owner) {
      this.owner = owner;
   }
}
