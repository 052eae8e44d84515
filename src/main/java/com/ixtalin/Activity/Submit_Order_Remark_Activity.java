package com.ixtalin.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Utils.DateUtils;

/**
 * 订单备注: edits the remark of the order (extra "ordercode") and saves it on the server; the saved
 * remark goes back to Submit_Order_Activity with result code 100.
 */
public class Submit_Order_Remark_Activity extends BaseActivity {
	EditText remarkEdit;
	String orderCode;
	private Button backButton;
	private TextView saveText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order_remark_layout);
		orderCode = getIntent().getStringExtra("ordercode");
		backButton = (Button) findViewById(R.id.title_back_button);
		backButton.setOnClickListener(new RemarkBackClickListener(this));
		saveText = (TextView) findViewById(R.id.title_right_textview);
		saveText.setOnClickListener(new OrderRemarkSubmitListener(this));
		remarkEdit = (EditText) findViewById(R.id.submit_order_remark_edittext);
		// The remark written so far is shown for editing.
		String remark = getIntent().getStringExtra("remark");
		if (DateUtils.notEmptyString(remark)) {
			remarkEdit.setText(remark);
		}
	}
}
