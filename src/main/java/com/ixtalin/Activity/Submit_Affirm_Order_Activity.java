/*
 * Takes an order id and amount from the intent extras "orderid" and "price", shows the amount, and
 * pays it with Alipay or WeChat. onCreate reads the extras, routes every control to onClick and
 * selects Alipay by default. pay() disables the button and schedules PayButtonEnableTask on the
 * shared handler. It then either starts AlipayTask on a new thread or asks ApiClient for WeChat
 * prepay data, which sendWechatPay turns into a PayReq. The handler also receives Alipay results,
 * and onDestroy clears it. The back button and the back key both go through confirmLeave.
 */
package com.ixtalin.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Bean.WechatPayBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.CallServicePopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 支付订单: shows the amount due of the order (extras "orderid" and "price") and pays it with
 * Alipay or WeChat.
 */
public class Submit_Affirm_Order_Activity extends BaseActivity {
	/** 微信 AppID, as WechatPayInfoCallback registers it */
	static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	/** 付款中按钮不可点，最迟这么久后恢复 */
	private static final long PAY_BUTTON_DELAY = 5000;

	Button payButton;
	/** 支付宝结果（what 1）由 PayResultHandler 处理 */
	Handler handler;
	/**
	 * Must be set before sendWechatPay runs, because sendReq is called on it with no null check.
	 */
	IWXAPI wxApi;
	private Button backButton;
	private TextView priceText, allPriceText, callPhoneText;
	private RelativeLayout alipayLayout, weixinPayLayout;
	private RadioButton alipayRadio, weixinPayRadio;
	private String orderId;
	private String price;
	/**
	 * selectAlipay keeps this in step with the two radio buttons; onCreate starts it at true.
	 */
	private boolean payByAlipay;
	private ApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_affirm_order_layout);
		// Created before any click can reach pay(), which posts to it.
		handler = new PayResultHandler(this);
		apiClient = new ApiClient(this);
		orderId = getIntent().getStringExtra("orderid");
		price = getIntent().getStringExtra("price");
		backButton = (Button) findViewById(R.id.title_back_button);
		priceText = (TextView) findViewById(R.id.submit_affirm_price_textview);
		allPriceText = (TextView) findViewById(R.id.submit_affirm_all_price_textview);
		alipayLayout = (RelativeLayout) findViewById(R.id.submit_affirm_alipay_relativelayout);
		alipayRadio = (RadioButton) findViewById(R.id.submit_affirm_alinpay_radiobutton);
		weixinPayLayout = (RelativeLayout) findViewById(R.id.submit_affirm_weixinpay_relativelayout);
		weixinPayRadio = (RadioButton) findViewById(R.id.submit_affirm_weixinpay_radiobutton);
		payButton = (Button) findViewById(R.id.submit_affirm_button);
		callPhoneText = (TextView) findViewById(R.id.submit_affirm_call_phone);
		backButton.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		weixinPayLayout.setOnClickListener(this);
		payButton.setOnClickListener(this);
		callPhoneText.setOnClickListener(this);
		// The page pays one amount, so the item price and the total show the same formatted price.
		priceText.setText("￥" + DateUtils.formatMoney(price));
		allPriceText.setText("￥" + DateUtils.formatMoney(price));
		selectAlipay(true);
	}

	/**
	 * Checks one radio and clears the other, so the buttons and payByAlipay always agree.
	 */
	private void selectAlipay(boolean alipay) {
		payByAlipay = alipay;
		alipayRadio.setChecked(alipay);
		weixinPayRadio.setChecked(!alipay);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_button:
			confirmLeave();
			break;
		case R.id.submit_affirm_alipay_relativelayout:
			selectAlipay(true);
			break;
		case R.id.submit_affirm_weixinpay_relativelayout:
			selectAlipay(false);
			break;
		case R.id.submit_affirm_button:
			pay();
			break;
		case R.id.submit_affirm_call_phone:
			new CallServicePopup(this, v);
			break;
		}
	}

	private void pay() {
		// The button stays off while paying; the result or the delayed task turns it back on.
		payButton.setClickable(false);
		// If no result turns the button back on, the task does after 5000 ms.
		handler.postDelayed(new PayButtonEnableTask(this), PAY_BUTTON_DELAY);
		if (payByAlipay) {
			// The partner, seller and signature of a real Alipay order are not in the app.
			String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"订单" + orderId + "\"&total_fee=\"" + price + "\"";
			// For orderId "A1" and price "9.9", orderInfo reads
			// out_trade_no="A1"&subject="订单A1"&total_fee="9.9".
			new Thread(new AlipayTask(this, orderInfo)).start();
		} else {
			// The callback is set before the request is sent, so the reply always has a listener.
			apiClient.setPayCallback(new WechatPayInfoCallback(this));
			apiClient.getWechatPay(orderId, price);
		}
	}

	/** Opens WeChat's payment with the prepay data the shop returned (fields as ApiClient packs them). */
	void sendWechatPay(WechatPayBean bean) {
		PayReq req = new PayReq();
		req.appId = WECHAT_APP_ID;
		req.nonceStr = bean.getNonceStr();
		req.packageValue = bean.getPackageValue();
		req.partnerId = bean.getPartnerId();
		req.prepayId = bean.getPrepayId();
		req.sign = bean.getSign();
		req.timeStamp = bean.getTimeStamp();
		// sendReq returns false when WeChat cannot take the request; a toast is the only feedback.
		if (!wxApi.sendReq(req)) {
			ToastUtils.showToast(this, "无法打开微信支付");
		}
	}

	private void confirmLeave() {
		// "确定" hands off to PayCancelDialogListener; "继续支付" has no listener and only closes the
		// dialog.
		new AlertDialog.Builder(this).setTitle("提示").setMessage("订单还未支付，确定要离开吗？")
				.setPositiveButton("确定", new PayCancelDialogListener(this))
				.setNegativeButton("继续支付", null).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmLeave();
			// Returning true consumes the key, so the activity stays open until the dialog
			// decides.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending message and runnable, including the delayed button
		// task, so none runs after destruction.
		handler.removeCallbacksAndMessages(null);
	}
}
