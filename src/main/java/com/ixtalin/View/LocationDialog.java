/*
 * Runs the home-page locating flow: with a network, it starts a location service, requests shop
 * area data and shows a modal dialog. Results come back through callbacks: onShopAreasLoaded
 * caches the areas in BaseApplication, and onAddressResolved stores the address and updates the
 * dialog and home-page label. checkDeliveryArea, called from the confirm listener, matches the
 * coordinates to an inventory id, refreshes the home page and uploads or saves the location. The
 * static address, region, instance and context fields are shared by all instances and the static
 * methods.
 */
package com.ixtalin.View;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.ixtalin.R;
import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.ShopAreaBean;
import com.ixtalin.Bean.LocationRequest;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnShopAreaListener;
import com.ixtalin.Utils.NetworkUtils;
import com.ixtalin.Utils.RegionLookup;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.location.LocationCallback;
import com.ixtalin.location.LocationReceiver;
import com.ixtalin.Utils.LocationService;

import java.util.List;

/**
 * 首页定位弹出框
 * 由用户定位后,根据定位到的经纬度与区域数据比较,看是否在区域内.
 * 
 */
public class LocationDialog implements OnShopAreaListener,LocationCallback {

	public static String address = null;
	public static String region = null;
	public static LocationDialog instance;

	private AlertDialog dialog;
	private TextView statusText;
	private Button confirmButton;
	private Button modifyButton;
	/**
	 * Static, so each new dialog replaces the context that the static sendLocation and
	 * checkDeliveryArea use for API calls and toasts.
	 */
	static Context context;

	public LocationDialog(Context context) {
		this.context = context;
		// Without a network only a toast is shown: no service starts, no dialog opens and instance
		// is left unchanged.
		if(NetworkUtils.isNetworkAvailable(this.context)){
			LocationReceiver receiver = new LocationReceiver();
			receiver.setListener(this);
			new LocationService(this.context, receiver);
			LocationService.start();
			showLocatingDialog();
			instance = this;
		}else{
			ToastUtils.showToast(this.context, "请检查网络是否连接");
		}
		
	}

	private void showLocatingDialog() {
		ApiClient apiClient = new ApiClient(context);
		// Loads the region items through onShopAreasLoaded; checkDeliveryArea does nothing until
		// they are cached.
		apiClient.setShopCoordinateCallback(this);
		LocationRequest locationRequest = new LocationRequest();
		apiClient.getShopCoordinates(locationRequest);
		dialog = new AlertDialog.Builder(context).create();
		// Touches outside do not close the dialog; the back key and the confirm button do.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_locate);
		statusText = (TextView) window.findViewById(R.id.locate_result);
		confirmButton = (Button) window.findViewById(R.id.locate_right);
		modifyButton = (Button) window.findViewById(R.id.locate_error);
		statusText.setText("正在定位....");
		confirmButton.setOnClickListener(new LocateConfirmListener(this));
		
		modifyButton.setOnClickListener(new ModifyAddressClickListener(this));
		//处理按下返回时关闭 LocationDialog
		dialog.setOnKeyListener(new LocationDialogKeyListener(LocationDialog.this));
	}
	
	/**
	 * 进行信息上传定位数据的方法
	 * @param latitude 纬度
	 * @param longitude 经度
	 * @param siteName 站点名称
	 */
	protected static void sendLocation(double latitude, double longitude, String siteName) {
		// 如果当前已经登录
		if (BaseApplication.isLoggedIn()) {
			// When logged in, nothing is sent unless the static address is set; siteName is used
			// only in this branch.
			if (address != null) {
				// Logged in: upload only when an address is known. getUid must parse as an int.
				ApiClient apiClient = new ApiClient(context);
				apiClient.addMapAddress(
					Integer.parseInt(BaseApplication.getUid()), address,
						BaseApplication.inventoryId, latitude, longitude, siteName);
			}
		} else {
			// When logged out, the coordinates go into BaseApplication and the static address, not
			// siteName, is saved under SITE; an empty address saves nothing.
			if (LocationDialog.address != null && LocationDialog.address.length() > 0) {
				BaseApplication.latitude = latitude;
				BaseApplication.longitude = longitude;
				BaseApplication.getPrefsEditor().putString("SITE", address);
				BaseApplication.getPrefsEditor().commit();
			}
		}
	}
	
	/**
	 * 取消显示正在 定位 的对话框
	 */
	public void dismissDialog() {
		// A repeat call skips dismiss through this check; nulling statusText stops
		// onAddressResolved from writing to a closed dialog.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		statusText = null;
		confirmButton = null;
		modifyButton = null;
		if (instance != null) instance = null;
	}
	
	public static void zoomMap(BaiduMap map, float zoom) {
		try {
			map.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
		} catch (NumberFormatException nfe) {
		}
	}

	@Override
	public void onAddressResolved(String address, String provinceName, String cityCode,
			String districtName) {
		LocationDialog.address = address;
		// The dialog text changes only while it is open; the home-page label changes either way,
		// showing a prompt when no address came back.
		if (statusText != null) {
			statusText.setText("送达至:" + address);
		}
		if (address == null) {
			if (HomeFragment.locationText != null) {
				HomeFragment.locationText.setText("请点击设置收货地址!");
			}
		} else {
			if (HomeFragment.locationText != null) {
				HomeFragment. locationText.setText(LocationDialog.address);
			}
		}
	}

	@Override
	public void onShopAreasLoaded(List<ShopAreaBean> items) {
		// Cache the items for the delivery-area lookup
		BaseApplication.shopAreas = items;
	}
	
	/**
	 * 定位成功后，判断是否在配送范围，并刷新首页，把地址和站点名称上传或保存到本地
	 * @param latitude 纬度
	 * @param longitude 经度
	 * @param address 地址
	 * @param siteName 站点名称及其他区域
	 */
	public static void checkDeliveryArea(double latitude, double longitude, String address, String siteName) {
		// Does nothing until the region items have been cached by onShopAreasLoaded.
		if (null != BaseApplication.shopAreas) {
			LocationDialog.address = address;
			// A null result takes the out-of-range branch below.
			BaseApplication.inventoryId = RegionLookup.findInventoryId(BaseApplication.shopAreas, latitude, longitude);
			if (null != BaseApplication.inventoryId) {
				if (null != HomeFragment.instance)
					HomeFragment.instance.onRefresh();
				// Only coordinates inside a delivery area are uploaded or saved.
				sendLocation(latitude, longitude, siteName);
			} else {
				ToastUtils.showLongToast(context, "该地址不在配送范围,请更改!");
				// Out of range, a fixed inventory id is stored so the home page still refreshes
				// with one, and nothing is uploaded.
				BaseApplication.inventoryId = "1036";
				if (null != HomeFragment.instance)
					HomeFragment.instance.onRefresh();
			}
			// In both branches the label shows the passed address when it is not null.
			if (null != address) {
				if (null != HomeFragment.locationText) 
					HomeFragment.locationText.setText(address);
			}
		}
	}

}
