/*
 * Passes the owner's time text and timestamp to listener.onConfirm. Both are still null if no
 * wheel has finished scrolling since the popup was built.
 */
package com.ixtalin.View;

import android.view.View;

class DateTimeConfirmClickListener implements android.view.View.OnClickListener {

   @Override
   public void onClick(View v) {
      if (owner.selectedTime == null) {
         owner.listener.onConfirm(null, owner.selectedTimestamp);
      } else {
         owner.listener.onConfirm(owner.selectedTime, owner.selectedTimestamp);
      }
   }

   final DateTimePickerPopup owner;

   DateTimeConfirmClickListener(DateTimePickerPopup dateTimePickerPopup) {
      owner  =  dateTimePickerPopup;
   }
}
