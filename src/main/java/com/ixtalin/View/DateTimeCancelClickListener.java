/*
 * Passes a tap on the picker's cancel button to listener.onCancel. It does not dismiss the popup
 * itself.
 */
package com.ixtalin.View;

import android.view.View;

class DateTimeCancelClickListener implements android.view.View.OnClickListener {

   @Override
   public void onClick(View v) {
      owner.listener.onCancel();
   }

   final DateTimePickerPopup owner;

   DateTimeCancelClickListener(DateTimePickerPopup dateTimePickerPopup) {
      owner  =  dateTimePickerPopup;
   }
}
