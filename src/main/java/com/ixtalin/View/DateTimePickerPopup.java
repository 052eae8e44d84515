/*
 * Builds a full-screen popup with year, month, day, hour and minute wheels that start at a time
 * read from a 14-digit string. Each wheel shares one DateTimeChangeListener, which fills
 * selectedDateTime, selectedTime and selectedTimestamp when scrolling stops. The confirm and
 * cancel listeners then pass these values to the DateTimeSelectListener. The class only configures
 * the popup, so the caller must show it and must call setListener before either button is tapped.
 */
package com.ixtalin.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixtalin.R;
import com.ixtalin.View.Wheelview.OnWheelScrollListener;
import com.ixtalin.View.Wheelview.WheelView;
import com.ixtalin.View.Wheelview.adapters.NumericWheelAdapter;

import java.util.Calendar;

public class DateTimePickerPopup extends PopupWindow {
   private LayoutInflater inflater = null;
   private Button cancelButton, confirmButton;
   private View contentView;
   private Context context;
   private String timeString;
   /**
    * Year, month, day, hour, minute and second, at indexes 0 to 5.
    */
   private int[] initialTime;
   /**
    * Wheel items are offsets. Year item 0 is baseYear, month and day items are one less than their
    * value, and hour and minute items equal their value.
    */
   WheelView yearWheel; // 年
   WheelView monthWheel;// 月
   WheelView dayWheel; // 日
   WheelView hourWheel;
   WheelView minuteWheel;
   private WheelView secondWheel;
   /**
    * Set through setListener; both buttons call it with no null check.
    */
   DateTimeSelectListener listener;

   public DateTimePickerPopup(Context context, String dateTime) {
      selectedDateTime = null;
      selectedTime = null;
      selectedTimestamp = null;
      this.context = context;
      timeString = dateTime;
      // initialTime must be filled before inflateLayout, because setupWheels positions the wheels
      // from it.
      parseInitialTime();
      inflateLayout();
   }

   // timeString is expected as yyyyMMddHHmmss
   private void parseInitialTime() {
      // Needs at least 14 characters, or substring throws StringIndexOutOfBoundsException. A
      // non-digit pair throws NumberFormatException. For example, characters 4 and 5 reading "07"
      // give month 7.
      initialTime = new int[6];
      initialTime[0] = Integer.valueOf(timeString.substring(0, 4)).intValue();
      initialTime[1] = Integer.valueOf(timeString.substring(4, 6)).intValue();
      initialTime[2] = Integer.valueOf(timeString.substring(6, 8)).intValue();
      initialTime[3] = Integer.valueOf(timeString.substring(8, 10)).intValue();
      initialTime[4] = Integer.valueOf(timeString.substring(10, 12)).intValue();
      initialTime[5] = Integer.valueOf(timeString.substring(12, 14)).intValue();
   }

   private void inflateLayout() {
      inflater = LayoutInflater.from(context);
      contentView = inflater.inflate(R.layout.activity_order_date_time_picker, null);
      yearWheel = (WheelView) contentView.findViewById(R.id.order_date_time_picker_year_wheel);
      monthWheel = (WheelView) contentView.findViewById(R.id.order_date_time_picker_month_wheel);
      dayWheel = (WheelView) contentView.findViewById(R.id.order_date_time_picker_day_wheel);
      hourWheel = (WheelView) contentView.findViewById(R.id.order_date_time_picker_hour_wheel);
      minuteWheel = (WheelView) contentView.findViewById(R.id.order_date_time_picker_minute_wheel);
      secondWheel = (WheelView) contentView.findViewById(R.id.order_date_time_picker_second_wheel);
      cancelButton = (Button) contentView.findViewById(R.id.order_date_time_picker_clear);
      confirmButton = (Button) contentView.findViewById(R.id.order_date_time_picker_confirm);
      // The layout's second wheel is hidden, and setupWheels gives it no adapter.
      secondWheel.setVisibility(View.GONE);
      setupWheels();
      confirmButton.setOnClickListener(new DateTimeConfirmClickListener(this));
      cancelButton.setOnClickListener(new DateTimeCancelClickListener(this));
   }

   private void setupWheels() {
      Calendar calendar = Calendar.getInstance();
      baseYear = calendar.get(Calendar.YEAR);
      // Calendar.MONTH counts from 0, so adding 1 makes January 1.
      baseMonth = calendar.get(Calendar.MONTH) + 1;
      // Offers 21 years, from baseYear to baseYear + 20. The wheel is cyclic, so scrolling past
      // the last year wraps to the first.
      NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, baseYear, baseYear + 20);
      yearAdapter.setLabel("");
      yearWheel.setViewAdapter(yearAdapter);
      yearWheel.setCyclic(true);
      // changeListener is set by its field initializer, which runs before the constructor body, so
      // it is not null here.
      yearWheel.addScrollingListener(changeListener);
      NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
      monthAdapter.setLabel("");
      monthWheel.setViewAdapter(monthAdapter);
      monthWheel.setCyclic(true);
      monthWheel.addScrollingListener(changeListener);
      // The day wheel is first sized for the current month, baseMonth. It follows the chosen month
      // only after a scroll finishes.
      NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, daysInMonth(baseYear, baseMonth), "%02d");
      dayAdapter.setLabel("");
      dayWheel.setViewAdapter(dayAdapter);
      dayWheel.setCyclic(true);
      dayWheel.addScrollingListener(changeListener);
      NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
      hourAdapter.setLabel("");
      hourWheel.setViewAdapter(hourAdapter);
      hourWheel.setCyclic(true);
      hourWheel.addScrollingListener(changeListener);
      NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
      minuteAdapter.setLabel("");
      minuteWheel.setViewAdapter(minuteAdapter);
      minuteWheel.setCyclic(true);
      minuteWheel.addScrollingListener(changeListener);
      // Each item is the value minus the wheel's offset. For example, initial month 7 selects item
      // 6, and hour 9 selects item 9.
      yearWheel.setCurrentItem(initialTime[0] - baseYear);
      monthWheel.setCurrentItem(initialTime[1] - 1);
      dayWheel.setCurrentItem(initialTime[2] - 1);
      hourWheel.setCurrentItem(initialTime[3]);
      minuteWheel.setCurrentItem(initialTime[4]);
      // Each wheel shows seven rows at a time.
      yearWheel.setVisibleItems(7);
      monthWheel.setVisibleItems(7);
      dayWheel.setVisibleItems(7);
      hourWheel.setVisibleItems(7);
      minuteWheel.setVisibleItems(7);
      setContentView(contentView);
      // Being focusable lets the popup take touches and key
      // events.
      setWidth(LayoutParams.MATCH_PARENT);
      setHeight(LayoutParams.MATCH_PARENT);
      setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_dialog_color)));
      setFocusable(true);
   }

   final void updateDayWheel(int year, int month) {
      // Replaces the day adapter with days 1 to daysInMonth. For example, month 2 in a year not
      // divisible by 4 gives 1 to 28.
      NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, daysInMonth(year, month), "%02d");
      dayAdapter.setLabel("");
      dayWheel.setViewAdapter(dayAdapter);
   }

   private int daysInMonth(int year, int month) {
      int days;
      // A year counts as leap when it is divisible by 4, so month 2 then gets 29 days instead of
      // 28.
      int leapYear = year % 4 != 0 ? 0 : 1;
      switch (month) {
         case 1:
         case 3:
         case 5:
         case 7:
         case 8:
         case 10:
         case 12:
            days = 31;
            break;
         case 2:
            if (leapYear != 0) {
               days = 29;
            } else {
               days = 28;
            }
            break;
         // Months 4, 6, 9 and 11, and any value outside 1 to 12, get 30 days.
         default:
            days = 30;
            break;
      }
      return days;
   }

   /**
    * All three stay null until the first scroll finishes. selectedTimestamp comes from
    * DateUtils.toUnixTimestamp applied to selectedDateTime.
    */
   String selectedDateTime, selectedTime, selectedTimestamp;
   OnWheelScrollListener changeListener = new DateTimeChangeListener(this);
   /**
    * Set from the current year; the change listener adds it to the year wheel's item.
    */
   int baseYear;
   private int baseMonth;

   public void setListener(DateTimeSelectListener listener) {
      this.listener = listener;
   }
}
