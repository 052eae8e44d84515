/*
 * List adapter for the category picker's columns, drawing each string as a TextView row. It keeps
 * one selection, recognised by its text rather than its position, and colours rows by mode: in
 * mode 1 the selected row is white and the others light grey, in mode 2 unselected rows are white
 * and the selected row keeps its existing background. Each row's tag holds its position, so
 * OptionItemClickListener can update the selection and pass the tap on to the OnItemClickListener.
 */
package com.ixtalin.View.Home_Search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtalin.R;

import java.util.List;

public class OptionAdapter extends ArrayAdapter<String> {
	private Context context;
	private int mode;
	private List<String> dataList;

	
	public OptionAdapter(Context context, List<String> strings, int normalcolor, int selectedcolor, int chooseMode) {
		super(context, 2131165327,strings);
		this.context = context;
		this.dataList = strings;
		normalColor = normalcolor;
		selectedColor = selectedcolor;
		mode = chooseMode;
		initClickListener();
	}

	/**
	 * Starts at -1; rows are highlighted by comparing selectedItem text, so duplicate strings are
	 * highlighted together.
	 */
	int selectedPosition = -1;
	private String selectedItem = "";

	/**
	 * Positions at or past the data size change nothing; a valid one also redraws the list.
	 */
	public void setSelectedPosition(int position) {
		if (dataList != null && position < dataList.size()) {
			selectedPosition = position;
			selectedItem = dataList.get(position);
			this.notifyDataSetChanged();
		} else if (items != null && position < items.length) {
			selectedPosition = position;
			selectedItem = items[position];
			this.notifyDataSetChanged();
		}

	}
	/**
	 * Stores the position even when it is out of range, but then leaves selectedItem unchanged,
	 * and skips the redraw for callers that attach the adapter next.
	 */
	public void setSelectedPositionSilently(int position){
		selectedPosition = position;
		if (dataList != null && position < dataList.size()) {
			selectedItem = dataList.get(position);
		} else if(items != null && position < items.length){
			selectedItem = items[position];
		}
	}
	public void setTextSize(float selectedSize) {
		textSize = selectedSize;
	}

	private float textSize;
	private int normalColor;
	private int selectedColor;

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView textView;
		if (convertView == null) {
			textView = (TextView) LayoutInflater.from(context).inflate(
					R.layout.list_item, parent, false);
		} else {
			textView = (TextView) convertView;
		}
		// Recycled rows receive their new position as tag, which the click listener reads back.
		textView.setTag(position);

		String text = "";
		if(dataList == null){
			if(items == null || position >= items.length){
				
			} else {
				text = items[position];
			}
			
			// A text containing "不限" is shown as just "不限", while the highlight check below still
			// compares the full text.
			if(text.contains("不限")){
				textView.setText("不限");
			}else{
				textView.setText(text);
			}
			
		}else{
			
			if(dataList == null || position >= dataList.size()){
				
			}else{
				text = dataList.get(position);
			}
			
			if(text.contains("不限")){
				textView.setText("不限");
			}else{
				textView.setText(text);
			}
			
		}
		// textSize is 0 unless setTextSize was called; CategoryView sets 17 and 15.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		if (selectedItem != null && selectedItem.equals(text)) {

			if (mode == 1) {
				textView.setBackgroundColor(Color.rgb(255, 255, 255));
			}

		} else {
			if (mode == 2) {
				textView.setBackgroundColor(Color.rgb(255, 255, 255));
			}
			if (mode == 1) {
				textView.setBackgroundColor(Color.rgb(246, 246, 246));
			}
		}
		textView.setPadding(20, 0, 0, 0);
		// All rows share the one listener built in the constructor.
		textView.setOnClickListener(itemClickListener);
		return textView;
	}

	private View.OnClickListener itemClickListener;
	private String[] items;

	private void initClickListener() {
		itemClickListener = new OptionItemClickListener(this);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	OnItemClickListener onItemClickListener;
}
