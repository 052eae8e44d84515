package com.ixtalin.View;

/**
 * DatePickerPopup调用需要实现的接口
 */
public interface DatePickerCallback {

	/**
	 * 当选中一个日期并且按下确定按钮的时候执行
	 * @param selectedDate 选中的日期，格式为yyyy-MM-dd
	 */
	void onDateSelected(String selectedDate);
	
	/**
	 * 当取消DatePickerPopup的时候执行
	 */
	void onCancel();
	
}
