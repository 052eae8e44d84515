/*
 * Runs whenever a picker wheel stops scrolling. It resizes the day wheel for the chosen year and
 * month, then rebuilds the owner's date-time text, time text and timestamp from the wheels'
 * current items.
 */
package com.ixtalin.View;

import com.ixtalin.Utils.DateUtils;
import com.ixtalin.View.Wheelview.OnWheelScrollListener;
import com.ixtalin.View.Wheelview.WheelView;

class DateTimeChangeListener implements OnWheelScrollListener {

   @Override
   public void onScrollingStarted(WheelView wheelview) {
   }

   @Override
   public void onScrollingFinished(WheelView wheelview) {
      int selectedYear = owner.yearWheel.getCurrentItem() + owner.baseYear;
      int selectedMonth = owner.monthWheel.getCurrentItem() + 1;
      owner.updateDayWheel(selectedYear, selectedMonth);
      // Month and day get a leading zero below 10, but hour and minute do not. For example, month
      // item 2, day item 14, hour 9 and minute 5 give "-03-15 9:5" after the year.
      owner.selectedDateTime = (owner.yearWheel.getCurrentItem() + owner.baseYear) + "-" +
          (owner.monthWheel.getCurrentItem() + 1 < 10 ?
             ("0" + (owner.monthWheel.getCurrentItem() + 1)) :
                owner.monthWheel.getCurrentItem() + 1)
          + "-" + (owner.dayWheel.getCurrentItem() + 1 < 10 ?
             ("0" + (owner.dayWheel.getCurrentItem() + 1)) : owner.dayWheel.getCurrentItem() + 1)
          + " " +
          owner.hourWheel.getCurrentItem() + ":" + owner.minuteWheel.getCurrentItem();
      owner.selectedTime = "" + owner.hourWheel.getCurrentItem() + ":" + owner.minuteWheel.getCurrentItem();
      owner.selectedTimestamp = DateUtils.toUnixTimestamp(owner.selectedDateTime);
   }

   final DateTimePickerPopup owner;

   DateTimeChangeListener(DateTimePickerPopup dateTimePickerPopup) {
      this.owner  =  dateTimePickerPopup;
   }
}
