/*
 * Manages the logged-in user's saved shipping addresses. onResume asks the single ApiClient made
 * in initViews for the list, and onAddressesLoaded shows it through a ContactAdapter or shows the
 * empty layout. onAddressDeleted removes the row at selectedIndex when the callback reports a
 * deletion. Tapping the create row opens the edit screen with the static editMode set to false, or
 * opens the login screen when no one is logged in.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnShippingAddressListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenuListView;
import com.ixtalin.View.Swipemenulistview.XListViewListener;
import com.ixtalin.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 更多--常用收货地址
 */
public class Me_Shipping_Address_Activity extends BaseActivity implements OnShippingAddressListener, XListViewListener{
	/** 返回键  标题  */
	private Button backButton;
	private TextView titleView;
	/** 创建地址  */
	private LinearLayout addAddressLayout;
	/** 数据为空  */
	private LinearLayout emptyLayout;
	/** 列表  */
	private SwipeMenuListView listView;
	/** 地址列表 、网络请求、适配器  */
	List<ShippingAddressBean> addresses = new ArrayList<ShippingAddressBean>();
	ApiClient addressRequest;
	private ContactAdapter addressAdapter;
	/** 变量 下标  */
	int selectedIndex;	
	/** 静态变量；保存 */
	public static boolean editMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipping_address);
		initViews();
	}
	
	private void initViews() {
		// This one ApiClient serves every load for the activity's lifetime.
		addressRequest = new ApiClient(this);
		/**  返回键  标题 */
		backButton = (Button) findViewById(R.id.ibt_center);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.shipping_address);
		/**  列表   添加数据为空  和   创建地址  */
		listView = (SwipeMenuListView) findViewById(R.id.lv_address);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_address_no_data);
		addAddressLayout = (LinearLayout) findViewById(R.id.ll_create_address);
		addAddressLayout.setOnClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		/** 列表的点击  和  滑动删除  */
		listView.setOnItemClickListener(new ShippingAddressItemClickListener(this));
		ShippingAddressMenuCreator menuCreator = new ShippingAddressMenuCreator(this);
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new ShippingAddressMenuItemClickListener(this));
		listView.setOnSwipeListener(new ShippingAddressSwipeListener(this));
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * @param dipValue
	 * @return
	 */
	final int dip2px(int dipValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ibt_center:
			finish();
			break;
		case R.id.ll_create_address:
			// editMode is set to false before the edit screen starts, so that screen sees false;
			// onDestroy resets it to false as well.
			if (BaseApplication.isLoggedIn()) {
				editMode = false;
				startActivity(new Intent(this,Me_Shipping_Address_Edit_Activity.class));
			} else {
				startActivity(new Intent(this,Login_Activity.class));
			}
		// The create case has no break and falls into the empty default, so nothing further runs.
		default:
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAddresses();
	}

	private void loadAddresses() {
		// This screen takes the address list requested below.
		addressRequest.setAddressListCallback(this);

		if (BaseApplication.isLoggedIn()) {
			// The uid goes to the request as a string, with no integer parsing.
			addressRequest.getAddressList(BaseApplication.getUid());
			
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		editMode = false;
		addresses.clear();
		addresses = null;
		emptyLayout = null;
		addressRequest = null;
		listView = null;
		addAddressLayout = null;
		titleView = null;
		backButton = null;
		if (addressAdapter != null) {	
			addressAdapter = null;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh and load-more only stop the header and footer and update the time label;
		// no new request is sent from here.
		refreshList();
	}

	@Override
	public void onLoadMore() {
		refreshList();
	}

	public void refreshList() {
		listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentDateTime());
	}

	@Override
	public void onAddressesLoaded(List<ShippingAddressBean> data) {
		// Null and an empty list both show the empty layout. Only a non-empty list replaces
		// addresses and installs a new ContactAdapter over it.
		if (data == null) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else if (data.size() > 0) {
			addresses = data;
			addressAdapter = new ContactAdapter(this, addresses);
			listView.setAdapter(addressAdapter);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAddressDeleted() {
		// selectedIndex must be a valid position in addresses, and addressAdapter must exist,
		// which holds only after a non-empty load; otherwise remove throws
		// IndexOutOfBoundsException or the notify call throws NullPointerException. With three
		// addresses and selectedIndex 1, the middle one goes and two remain.
		addresses.remove(selectedIndex);
		addressAdapter.notifyDataSetChanged();
		// Once the last address is removed, the screen switches to the empty layout, the same as
		// when a load returns nothing.
		if (addresses.size() == 0) {
			addresses.clear();
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
}
