/*
 * Shows an order that was created earlier and lets the user change its address, delivery time, pay
 * type and remark before submitting it. onCreate registers the activity in activeInstance, reads
 * the OrderBean, binds the views, and then showOrder fills them. The address comes back from
 * Me_Shipping_Address_Activity and the remark from Submit_Order_Remark_Activity, both through
 * onActivityResult. The delivery time comes from DateTimePickerPopup through
 * DeliveryTimeSelectListener. submitOrder builds a SubmitOrderPostBean from this state and the
 * BaseApplication flags, and sends it with SubmitOrderCallback. onDestroy dismisses the popup and
 * clears activeInstance only while it still points here.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CreateOrder_ProductList_Bean;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Bean.SubmitOrderPostBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ListViewUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.DateTimePickerPopup;
import com.ixtalin.adapter.OrderProductAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 确认订单: shows the order that CreateOrder made (extra "orderbean"), lets the user choose the
 * address, delivery time, pay type and remark, and submits it.
 */
public class Submit_Order_Activity extends BaseActivity {
	/** 正在显示的确认订单页面；支付成功后由 PayResultHandler 关闭 */
	public static Submit_Order_Activity activeInstance = null;
	/** 选择地址、填写备注的请求码 */
	private static final int REQUEST_ADDRESS = 200;
	/**
	 * onActivityResult branches on the result codes 200 and 100, not on these request codes; the
	 * values happen to match.
	 */
	private static final int REQUEST_REMARK = 100;

	private Button backButton;
	private LinearLayout siteLayout;
	private TextView nameText, phoneText, siteText, notAddressText;
	private LinearLayout deliveryTimeLayout, remarkLayout;
	/** 送达时间；DeliveryTimeSelectListener 写入 */
	TextView deliveryTimeText;
	private TextView remarkText;
	private RelativeLayout onlinePayLayout, offlinePayLayout;
	private RadioButton onlinePayRadio, offlinePayRadio;
	private TextView shopText, favorableText, sumText;
	private ListView productListView;
	private Button submitButton;
	/**
	 * Also serves as the anchor for the delivery-time popup.
	 */
	ScrollView scrollView;
	/** 送达时间选择框 */
	DateTimePickerPopup popup;
	/** 预约送达时间（时间戳），null 表示尽快送达 */
	String preordainTime;
	/** 货到付款：提交后不进入支付页面，直接去订单列表 */
	boolean payOnDelivery;

	/**
	 * Read by showOrder, the remark click and submitOrder; showOrder dereferences it at once, so
	 * the extra must be present.
	 */
	private OrderBean orderBean;
	/** 收货地址ID，0 表示还没有地址 */
	private int addressId;
	/**
	 * Starts as the order's note and is replaced by each remark result.
	 */
	private String remark;
	private ApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order_layout);
		// Set first, so PayResultHandler can close this page once payment succeeds.
		activeInstance = this;
		orderBean = (OrderBean) getIntent().getSerializableExtra("orderbean");
		apiClient = new ApiClient(this);
		// The views must be bound before showOrder writes into them.
		initViews();
		showOrder();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.title_back_button);
		siteLayout = (LinearLayout) findViewById(R.id.submit_order_site_layout);
		nameText = (TextView) findViewById(R.id.submit_shopping_name_textview);
		phoneText = (TextView) findViewById(R.id.submit_shopping_phone_textview);
		siteText = (TextView) findViewById(R.id.submit_shopping_site_textview);
		notAddressText = (TextView) findViewById(R.id.submit_shopping_not_address_textview);
		deliveryTimeLayout = (LinearLayout) findViewById(R.id.submit_shopping_deliverytime_linearlayout);
		deliveryTimeText = (TextView) findViewById(R.id.submit_shopping_deliverytime_textview);
		onlinePayLayout = (RelativeLayout) findViewById(R.id.submit_shopping_onlinepay_relativelayout);
		onlinePayRadio = (RadioButton) findViewById(R.id.submit_shopping_onlinepay_radiobutton);
		offlinePayLayout = (RelativeLayout) findViewById(R.id.submit_shopping_offlinepay_relativelayout);
		offlinePayRadio = (RadioButton) findViewById(R.id.submit_shopping_offlinepay_radiobutton);
		remarkLayout = (LinearLayout) findViewById(R.id.submit_shopping_remark_linearlayout);
		remarkText = (TextView) findViewById(R.id.submit_shopping_remark_textview);
		shopText = (TextView) findViewById(R.id.submit_shopping_shop_textview);
		productListView = (ListView) findViewById(R.id.submit_shopping_product_listview);
		favorableText = (TextView) findViewById(R.id.submit_shopping_favorable_textview);
		sumText = (TextView) findViewById(R.id.submit_shopping_sumto_textview);
		submitButton = (Button) findViewById(R.id.submit_shopping_cart_account_button);
		scrollView = (ScrollView) findViewById(R.id.submit_order_scrollview);
		backButton.setOnClickListener(this);
		siteLayout.setOnClickListener(this);
		deliveryTimeLayout.setOnClickListener(this);
		onlinePayLayout.setOnClickListener(this);
		offlinePayLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void showOrder() {
		// addressId is set before showAddress, which tests it.
		addressId = orderBean.getAddressId();
		showAddress(orderBean.getLinkName(), orderBean.getMobile(), orderBean.getAddress());
		remark = orderBean.getNote();
		remarkText.setText(remark);
		// Any pay type name other than "货到付款", including null, selects online pay.
		selectPayType(!"货到付款".equals(orderBean.getChannelPayTypeName()));
		shopText.setText(orderBean.getShopName());
		List<CreateOrder_ProductList_Bean> details = orderBean.getOrderDetails();
		if (details != null) {
			productListView.setAdapter(new OrderProductAdapter(this, details));
			ListViewUtils.setListViewHeight(productListView);
		}
		// The list grows the scroll content, so the view is moved back to the top afterwards.
		scrollView.post(new ScrollToTopTask(this));
		favorableText.setText("￥" + DateUtils.formatMoney(orderBean.getPreferentialAmt()));
		sumText.setText("￥" + DateUtils.formatMoney(orderBean.getRealTotalAmt()));
	}

	private void showAddress(String name, String phone, String address) {
		// Both parts are required. For example, id 5 with an empty address shows the "no address"
		// hint and blanks the fields, yet addressId stays 5.
		boolean hasAddress = addressId > 0 && DateUtils.notEmptyString(address);
		notAddressText.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
		nameText.setText(hasAddress ? name : "");
		phoneText.setText(hasAddress ? phone : "");
		siteText.setText(hasAddress ? address : "");
		siteText.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
	}

	private void selectPayType(boolean online) {
		onlinePayRadio.setChecked(online);
		offlinePayRadio.setChecked(!online);
		// payOnDelivery is always the inverse of the online choice; submitOrder maps it to pay
		// type 2 or 1.
		payOnDelivery = !online;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_button:
			// Leaves without confirmation; the order is not submitted.
			finish();
			break;
		case R.id.submit_order_site_layout:
			// The address list returns the tapped address (result 200) only while this flag is set.
			BaseApplication.isChoosingAddress = true;
			startActivityForResult(new Intent(this, Me_Shipping_Address_Activity.class), REQUEST_ADDRESS);
			break;
		case R.id.submit_shopping_deliverytime_linearlayout:
			// The popup gets the current time as a 14-digit yyyyMMddHHmmss string.
			popup = new DateTimePickerPopup(this, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
			// The listener writes the chosen time into deliveryTimeText.
			popup.setListener(new DeliveryTimeSelectListener(this));
			popup.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.submit_shopping_onlinepay_relativelayout:
			selectPayType(true);
			break;
		case R.id.submit_shopping_offlinepay_relativelayout:
			selectPayType(false);
			break;
		case R.id.submit_shopping_remark_linearlayout:
			Intent intent = new Intent(this, Submit_Order_Remark_Activity.class);
			// Submit_Order_Remark_Activity reads "ordercode" and "remark" to save and prefill the
			// remark.
			intent.putExtra("ordercode", orderBean.getOrderCode());
			intent.putExtra("remark", remark);
			startActivityForResult(intent, REQUEST_REMARK);
			break;
		case R.id.submit_shopping_cart_account_button:
			submitOrder();
			break;
		}
	}

	private void submitOrder() {
		// Without a positive addressId the order is never sent.
		if (addressId <= 0) {
			ToastUtils.showToast(this, "请选择收货地址!");
			return;
		}
		SubmitOrderPostBean bean = new SubmitOrderPostBean();
		// getUid must hold a decimal integer; any other value makes parseInt throw
		// NumberFormatException.
		bean.setAccountId(Integer.parseInt(BaseApplication.getUid()));
		bean.setFromIp(IpAddressUtils.getLocalIpAddress());
		bean.setFromPcName(DateUtils.getDeviceName(this));
		// Falls back to the app-wide inventory when the order carries none.
		bean.setInventoryId(orderBean.getInventoryId() != null ? orderBean.getInventoryId() : BaseApplication.inventoryId);
		bean.setOrderCode(orderBean.getOrderCode());
		// 1 在线支付, 2 货到付款
		bean.setChannelPayType(payOnDelivery ? 2 : 1);
		// The cart checkout sets isCartOrder, buy-now clears it; buy-now is BuyType 1 as in CreateOrder.
		bean.setBuyType(BaseApplication.isCartOrder ? 2 : 1);
		// Null means delivery as soon as possible.
		bean.setPreordainTime(preordainTime);
		bean.setNote(remark);
		List<CreateOrder_ProductList_Bean> details = orderBean.getOrderDetails();
		// Only buy-now orders send the first item's code and quantity, e.g. quantity 3 as "3";
		// cart orders send neither.
		if (!BaseApplication.isCartOrder && details != null && details.size() > 0) {
			bean.setProductCode(details.get(0).getProductCode());
			bean.setQuantity(String.valueOf(details.get(0).getQuantity()));
		}
		// ApiClient.submitCartOrder sends getAddressId() as AddressID.
		bean.setAddressId(addressId);
		// The callback is set before the request, so the reply always has a handler.
		apiClient.setSubmitOrderCallback(new SubmitOrderCallback(this));
		apiClient.submitCartOrder(bean);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The flag is cleared before the null-data check, so a cancelled address pick also resets
		// it.
		if (requestCode == REQUEST_ADDRESS) {
			BaseApplication.isChoosingAddress = false;
		}
		// A cancelled screen returns null data, and the current address and remark stay as they
		// are.
		if (data == null) {
			return;
		}
		if (resultCode == 200) {
			ShippingAddressBean address = (ShippingAddressBean) data.getSerializableExtra("address");
			addressId = address.getAddressId();
			// The detail is joined with a space, e.g. "A路1号" and "3楼" give "A路1号 3楼"; an empty
			// detail adds nothing.
			String detail = DateUtils.notEmptyString(address.getDetailedAddress()) ? " " + address.getDetailedAddress() : "";
			showAddress(address.getName(), address.getMobile(), address.getAddress() + detail);
		} else if (resultCode == 100) {
			remark = data.getStringExtra("remark");
			remarkText.setText(remark);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A popup still showing is dismissed, so its window does not outlive the activity.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
		// A newer instance that registered itself before this one's destruction stays registered.
		if (activeInstance == this) {
			activeInstance = null;
		}
	}
}
