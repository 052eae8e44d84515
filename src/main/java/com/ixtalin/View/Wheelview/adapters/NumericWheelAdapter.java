package com.ixtalin.View.Wheelview.adapters;

import android.content.Context;

/**
 * The numbers minValue to maxValue, both included; item i shows String.format(format, minValue + i)
 * followed by the label, e.g. "%02d" with label "时" shows "08时".
 */
public class NumericWheelAdapter implements WheelViewAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;
	private String label = "";

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public String getItemText(int index) {
		int value = minValue + index;
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}
}
