/*
 * Each time any wheel of a DatePickerPopup stops scrolling, recomputes the day wheel and the
 * selected date string; scroll starts are ignored.
 */
package com.ixtalin.View;

import com.ixtalin.View.Wheelview.OnWheelScrollListener;
import com.ixtalin.View.Wheelview.WheelView;

class DateWheelListener implements OnWheelScrollListener {
	final DatePickerPopup popup;

	DateWheelListener(DatePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onScrollingStarted(WheelView wheelview) {
	}

	@Override
	public void onScrollingFinished(WheelView wheelview) {
		int year = popup.yearWheel.getCurrentItem() + popup.startYear;
		int month = popup.monthWheel.getCurrentItem() + 1;

		popup.updateDayWheel(year, month);
		// Builds yyyy-MM-dd from wheel indices, padding month and day below 10 with a zero: year
		// index 14, month index 2 and day index 8 give "1994-03-09".
		popup.selectedDate = (new StringBuilder()).append(popup.yearWheel.getCurrentItem() + popup.startYear).append("-")
				.append(popup.monthWheel.getCurrentItem() + 1 < 10 ? (new StringBuilder()).append("0").append( popup.monthWheel.getCurrentItem() + 1).toString()
						: Integer.valueOf(popup.monthWheel.getCurrentItem() + 1)).append("-")
				.append(popup.dayWheel.getCurrentItem() + 1 < 10 ? (new StringBuilder()).append("0").append(popup.dayWheel.getCurrentItem() + 1).toString()
						: Integer.valueOf(popup.dayWheel.getCurrentItem() + 1)).toString();
	}
}
