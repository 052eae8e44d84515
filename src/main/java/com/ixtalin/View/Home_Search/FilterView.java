/*
 * Price filter panel with two price inputs, five preset labels and a confirm button. Confirming,
 * by the button or by an editor action in either input, parses the inputs, passes the range to the
 * OnPriceRangeListener and closes the popup through ExpandTab_Top_View.instance. The inputs and
 * presets are static so the preset click listeners can copy a preset's min and max into them, and
 * refreshPresets labels the presets from the static priceRanges list.
 */
package com.ixtalin.View.Home_Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Bean.PriceRangeBean;
import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends RelativeLayout implements
		TabContent{
	private String title = "筛选";

	public FilterView(Context context) {
		super(context);
		initView(context);
		 
	}

	/**
	 * Static and rewritten by each constructor, so the preset listeners and refreshPresets act on
	 * the latest panel's views.
	 */
	static EditText minPriceInput;
	static EditText maxPriceInput;
	private Button confirmButton;
	static TextView preset1;
	static TextView preset2;
	static TextView preset3;
	static TextView preset4;
	static TextView preset5;
	private Context context;

	public String getShowText() {
		return title;
	}

	private void initView(Context context) {
		this.context = context;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.filter_view,this , true);
		minPriceInput = (EditText) findViewById(R.id.minPriceInput);
		maxPriceInput = (EditText) findViewById(R.id.maxPriceInput);
		preset1 = (TextView) findViewById(R.id.preset1);
		preset2 = (TextView) findViewById(R.id.preset2);
		preset3 = (TextView) findViewById(R.id.preset3);
		preset4 = (TextView) findViewById(R.id.preset4);
		preset5 = (TextView) findViewById(R.id.preset5);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		maxPriceInput.setOnEditorActionListener(new MaxPriceEditorActionListener(this));
		minPriceInput.setOnEditorActionListener(new MinPriceEditorActionListener(this));

	}

	 /**
	  * Does nothing without a listener. Both inputs must be non-empty, or a toast is shown and
	  * nothing is reported. A max of "之上" becomes 100000; other texts must parse as numbers with
	  * Double.valueOf. Example: "50" and "之上" report (50.0, 100000.0).
	  */
	 protected void onConfirm(View view ) {
			if (listener != null) {
				if(minPriceInput.length()>0&&maxPriceInput.length()>0){
					minPrice = Double.valueOf(minPriceInput.getText().toString().trim());
					
					if(maxPriceInput.getText().toString().trim().equals("之上")){
						maxPrice = 100000;
					}else {
						maxPrice = Double.valueOf(maxPriceInput.getText().toString().trim());
					}
					
				KeyboardUtils.hideKeyboard(view);
				listener.onPriceRangeSelected(minPrice, maxPrice);
				ExpandTab_Top_View.instance.dismissPopup();
			}else{
				ToastUtils.showToast(context, "价格不能为空!");
			}
			}
		}
	
	/**
	 * Last parsed range; only read inside onConfirm.
	 */
	private double minPrice;
	private double maxPrice;
	/**
	 * Preset labels come from the first five entries' values, and preset taps split each label on
	 * "-".
	 */
	public static List<PriceRangeBean> priceRanges = new ArrayList<PriceRangeBean>();
	/**
	 * Once the list is non-empty it must hold at least five entries, since indexes 0 to 4 are
	 * read, and a FilterView must exist so the preset fields are set; listeners are attached again
	 * on every call.
	 */
	public static void refreshPresets() {
		if (priceRanges.size() > 0) {
			preset1.setText(priceRanges.get(0).getValue());
			preset2.setText(priceRanges.get(1).getValue());
			preset3.setText(priceRanges.get(2).getValue());
			preset4.setText(priceRanges.get(3).getValue());
			preset5.setText(priceRanges.get(4).getValue());
			preset1.setOnClickListener(new FirstRangeClickListener());
			preset2.setOnClickListener(new SecondRangeClickListener());
			preset3.setOnClickListener(new ThirdRangeClickListener());
			preset4.setOnClickListener(new FourthRangeClickListener());
			preset5.setOnClickListener(new FifthRangeClickListener());
		}

	}

	private OnPriceRangeListener listener;

	public void setOnSelectListener(OnPriceRangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

 

}
