/*
 * Builds a full-screen popup of year, month, day, hour and minute wheels seeded from a compact
 * date-time string. The constructor parses the string, then inflates the layout and gives each
 * wheel a numeric adapter and one shared scroll listener. When a wheel stops, DateWheelListener
 * resizes the day wheel and writes selectedDate, which the confirm and cancel listeners pass to
 * the callback from setCallback. Those listeners read the package-private fields directly.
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

public class DatePickerPopup extends PopupWindow {
	Context context;
	/**
	 * Null until the first wheel scroll finishes, so confirming before that only shows a toast.
	 */
	String selectedDate = null;
	private int[] defaultDate;
	WheelView yearWheel;
	private WheelView hourWheel, minuteWheel;
	int startYear;
	private int currentMonth;
	WheelView monthWheel, dayWheel;
	private WheelView secondWheel;
	DatePickerCallback callback;
	private Button cancelButton, confirmButton;
	private LayoutInflater inflater;
	private View contentView;
	// 监听滚动事件的滚轮改变监听器
	OnWheelScrollListener wheelListener = new DateWheelListener(DatePickerPopup.this);
	
	
	
	private String initialDate;
	
	public DatePickerPopup(Context context, String dateTime) {
		this.context = context;
		this.initialDate = dateTime;
		
		// Must precede initViews, because setupWheels positions the wheels from defaultDate.
		parseInitialDate();
		initViews();
	}
	
	/**
	 * 将传入的dateTime解析为int[]类型：第1项为年，第2、3项(月、日)固定为1，
	 * 第4项为小时，第5项为分钟，第6项为秒
	 */
	private void parseInitialDate() {
		defaultDate = new int[6];
		// Needs at least 14 characters with digits at these offsets; characters 4 to 7 are
		// skipped. For example "20240315093045" gives year 2024, hour 9, minute 30, second 45.
		// Shorter input throws StringIndexOutOfBoundsException and non-digits throw
		// NumberFormatException.
		defaultDate[0] = Integer.valueOf(initialDate.substring(0, 4));
		defaultDate[1] = 1;
		defaultDate[2] = 1;
		defaultDate[3] = Integer.valueOf(initialDate.substring(8, 10));
		defaultDate[4] = Integer.valueOf(initialDate.substring(10, 12));
		defaultDate[5] = Integer.valueOf(initialDate.substring(12, 14));
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.popup_datepicker, null);
		yearWheel = (WheelView)contentView.findViewById(R.id.dp_year);
		monthWheel = (WheelView)contentView.findViewById(R.id.dp_month);
		dayWheel = (WheelView)contentView.findViewById(R.id.dp_day);
		hourWheel = (WheelView)contentView.findViewById(R.id.dp_hour);
		minuteWheel = (WheelView)contentView.findViewById(R.id.dp_minute);
		secondWheel = (WheelView)contentView.findViewById(R.id.dp_second);
		cancelButton = (Button)contentView.findViewById(R.id.dp_cancel_btn);
		confirmButton = (Button)contentView.findViewById(R.id.dp_confirm_btn);
		// 调整日期滚轮界面
		secondWheel.setVisibility(View.GONE);
		// 设置各个滚轮的状态
		setupWheels();
		
		// 为2个确定与取消按钮设置监听器
		//确定按钮
		confirmButton.setOnClickListener(new DatePickerConfirmClickListener(DatePickerPopup.this));
		cancelButton.setOnClickListener(new DatePickerCancelClickListener(DatePickerPopup.this));
	}
	
	/**
	 * 设置各个滚轮的状态
	 */
	private void setupWheels() {
		Calendar calendar = Calendar.getInstance();
		// The year wheel spans 1980 to 2020, 41 items, and index i shows startYear + i.
		startYear = 1980;
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		
		// 设置年滚轮视图
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, startYear, startYear+40);
		yearAdapter.setLabel("");
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCyclic(true);
		// All wheels share wheelListener, so finishing a scroll on any of them, hour and minute
		// included, rebuilds the day wheel and selectedDate.
		yearWheel.addScrollingListener(wheelListener);
		
		// 设置月滚轮视图
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
		monthAdapter.setLabel("");
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCyclic(true);
		monthWheel.addScrollingListener(wheelListener);
		
		// 设置日滚轮视图
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, 
				getDaysInMonth(startYear, currentMonth), "%02d");
		dayAdapter.setLabel("");
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCyclic(true);
		dayWheel.addScrollingListener(wheelListener);
		
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
		hourAdapter.setLabel("时");
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCyclic(true);
		hourWheel.addScrollingListener(wheelListener);
		
		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
		minuteAdapter.setLabel("分");
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCyclic(true);
		minuteWheel.addScrollingListener(wheelListener);
		
		// 为年月日小时分钟滚轮设置默认值
		yearWheel.setCurrentItem(defaultDate[0] - 30 - startYear);
		// The year index set above is the parsed year minus 30 minus 1980, so 2024 selects index
		// 14, shown as 1994; month and day start at index 0 because both were fixed to 1.
		monthWheel.setCurrentItem(defaultDate[1] - 1);
		dayWheel.setCurrentItem(defaultDate[2] - 1);
		// Hour and minute adapters start at 0, so the parsed value is the index itself: hour 9
		// selects "09".
		hourWheel.setCurrentItem(defaultDate[3]);
		minuteWheel.setCurrentItem(defaultDate[4]);
		
		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);
		hourWheel.setVisibleItems(7);
		minuteWheel.setVisibleItems(7);
		
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black)));
		setFocusable(true);
	}
	
	/**
	 * 可以根据月的改变改变天数
	 */
	final void updateDayWheel(int years, int months) {
		// A fresh adapter replaces the old one; year 1996, month 2 gives 29 items, 01 to 29.
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(
				context, 1, getDaysInMonth(years, months), "%02d");
		dayAdapter.setLabel("");
		dayWheel.setViewAdapter(dayAdapter);
	}
	
	/**
	 * 获取一个月中的天数
	 * @param month 月份，从1开始
	 * @return 给定月份的天数
	 */
	private int getDaysInMonth(int year, int month) {
		boolean isLeapYear = false;
		// Every year divisible by 4 counts as leap here: 1988 gives February 29 days, 1990 gives
		// 28.
		switch (year % 4) {
		case 0:
			isLeapYear = true;
			break;
		default:
			break;
		}
		int daysOfMonth = 31;
		// Months 4, 6, 9 and 11, and any value outside 1 to 12, reach default and get 30 days.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysOfMonth = 31;
			break;
		default:
			daysOfMonth = 30;
			break;
		case 2:
			if (isLeapYear)
				daysOfMonth = 29;
			else
				daysOfMonth = 28;
			break;
		}
		return daysOfMonth;
	}
	
	/**
	 * 设置datepicker回调，在datepicker点击确定和取消的时候回调
	 * @param callback
	 */
	public void setCallback(DatePickerCallback callback) {
		// Call before either button is tapped; both button listeners call the callback with no
		// null check.
		this.callback = callback;
	}
}
