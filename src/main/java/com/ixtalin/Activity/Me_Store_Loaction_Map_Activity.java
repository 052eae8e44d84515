/*
 * Shows a list of stores on a Baidu map, highlights the chosen one and lets the user call it.
 * loadStoreLocations reads the "locationList" extra and an index, then fills the info panel from
 * the chosen entry. It adds a marker for each store that has coordinates, then centres and zooms
 * on the chosen store and opens its info window. Marker taps go to StoreMarkerClickListener, which
 * receives this activity. setStoreInfo and showMarkerInfo are not private, so other classes in the
 * package can update the panel and the window. storePhone always holds the number the call button
 * dials.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Bean.StoreLocation;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.DialUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.LocationDialog;

import java.util.List;

public class Me_Store_Loaction_Map_Activity extends BaseActivity {
	private Button backButton;
	private TextView titleView;
	private MapView mapView;
	private ImageView storeImage;
	private TextView storeAddressView;
	private TextView businessHoursView;
	private ImageButton callButton;
	List<StoreLocation> locationList;
	/**
	 * Number dialled by the call button. It is set from the chosen store and replaced by
	 * setStoreInfo.
	 */
	private String storePhone;
	private BaiduMap baiduMap;
	private InfoWindow infoWindow;
	private TextView phoneTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_location_map);
		initViews();
		loadStoreLocations();
	}
	
	private void initViews(){
		backButton = (Button) this.findViewById(R.id.back_arrow);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.base_title);
		titleView.setText(R.string.store_map_title);
		mapView = (MapView) this.findViewById(R.id.map_view);
		storeImage = (ImageView) this.findViewById(R.id.store_image);
		// The field names and the view ids differ here: storeAddressView is bound to store_hours
		// and businessHoursView to store_phone. The text set later follows the field names.
		storeAddressView = (TextView) this.findViewById(R.id.store_hours);
		businessHoursView = (TextView) this.findViewById(R.id.store_phone);
		phoneTextView = (TextView) this.findViewById(R.id.tv_store_phone);
		callButton = (ImageButton) this.findViewById(R.id.call_Butt);
		callButton.setOnClickListener(this);
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);	
	}
	
	
	@Override
	protected void onResume() {
		// The MapView must receive the activity's resume, pause and destroy calls, so each
		// lifecycle method forwards to it.
		super.onResume();
		mapView.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	private void loadStoreLocations() {	
		// The index is read under the key "postion", spelled that way; the sender must use the
		// same key. It picks the store whose details fill the panel and whose marker gets centred.
		int position = getIntent().getExtras().getInt("postion");
		locationList = (List<StoreLocation>) getIntent().getSerializableExtra("locationList");
		String latitude = locationList.get(position).getLatitude();
		String longitude = locationList.get(position).getLongitude();
		String hours = locationList.get(position).getHours();
		String address = locationList.get(position).getAddress();
		storePhone = locationList.get(position).getPhone();
		// For hours "9:00-21:00" the label reads "营业时间:9:00-21:00".
		businessHoursView.setText("营业时间:" + hours);
		storeAddressView.setText(address);
		phoneTextView.setText("电话:"+storePhone);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		
		// Markers are drawn only when the chosen store has both coordinates. Otherwise a toast
		// reports the missing coordinates and no store gets a marker, even stores that have
		// coordinates.
		if (!DateUtils.isEmptyString(latitude)&&!DateUtils.isEmptyString(longitude)&& locationList != null && locationList.size() > 0) {
			for (int i = 0; i < locationList.size(); i++) {				
				// Each store's coordinates are checked on their own, and stores that fail the
				// check are skipped.
				if (!DateUtils.isEmptyString(String.valueOf(locationList.get(i).getLatitude()))
				&&!DateUtils.isEmptyString(String.valueOf(locationList.get(i).getLongitude()))) {
					
					LatLng point = new LatLng(
							Double.parseDouble(locationList.get(i).getLatitude()),
							Double.parseDouble(locationList.get(i).getLongitude()));

					// All markers share one drawable, sit at z-index 9 and cannot be dragged.
					BitmapDescriptor bitmap = BitmapDescriptorFactory
							.fromResource(R.drawable.banner_primary);
					MarkerOptions option = new MarkerOptions().position(point)
							.icon(bitmap).zIndex(9).draggable(false);
					baiduMap.addOverlay(option);				
					
					if (position == i) {
						// For the chosen store, the same options are added a second time so the
						// returned overlay can be cast to Marker for the info window. That store
						// therefore has two markers at the same point.
						Marker selectedMarker = (Marker) (baiduMap.addOverlay(option));
						showMarkerInfo(selectedMarker,
								locationList.get(i).getAddress(),
								locationList.get(i).getName());
						// The camera centres on the selected store, not on the last one drawn.
						MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(point);
						baiduMap.animateMapStatus(statusUpdate);
						// Zoom level 13 is applied after the camera starts moving to the chosen
						// store.
						LocationDialog.zoomMap(baiduMap, 13f);
					}

				}
			}	
		}else{
			ToastUtils.showToast(this, "未获取到该店铺坐标!");
		}
	
		// The click listener is registered even when no markers were drawn.
		baiduMap.setOnMarkerClickListener(new StoreMarkerClickListener(this));		
	}

	/**
	 * phone becomes the number to dial; phoneText is only shown.
	 */
	protected void setStoreInfo(String address, String phone,
			String hours, String phoneText) {
		businessHoursView.setText("营业时间:"+hours);		
		storeAddressView.setText(address);	
		phoneTextView.setText("电话:"+phoneText);
		storePhone = phone;
	}

	void showMarkerInfo(Marker marker, String address, String shopName) {
		// The info window is anchored at the marker's own position, with a y offset of 0.
		double latitude = marker.getPosition().latitude;
		double longitude = marker.getPosition().longitude;
		View infoWindowView = LayoutInflater.from(this).inflate(
				R.layout.dialog_location_info, null);
		TextView tvLabel = (TextView) infoWindowView
				.findViewById(R.id.tv_label);
		TextView tvLocation = (TextView) infoWindowView.findViewById(R.id.tv_location);
		LatLng ptCenter = new LatLng(latitude, longitude);
		// The label puts a fixed store title in front of the shop name.
		tvLabel.setText("店铺：示例店 -"+shopName);
		tvLocation.setText(address);
		infoWindow = new InfoWindow(infoWindowView, ptCenter, 0);
		baiduMap.showInfoWindow(infoWindow); // 显示
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_arrow:
			finish();
			break;
		case R.id.call_Butt:
			// Dials whatever storePhone holds at tap time: the chosen store's number, or the last
			// one passed to setStoreInfo.
			DialUtils.dial(this, storePhone);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mapView.onDestroy must run before mapView is set to null below.
		mapView.onDestroy();
		backButton = null;
		titleView = null;
		mapView = null;
		storeImage = null;
		storeAddressView = null;
		businessHoursView = null;
		callButton = null;
		if (locationList!=null) {
			// Clears the list that was read from the intent before dropping the reference.
			locationList.clear();
			locationList = null;
		}
		if (infoWindow!=null) 
			infoWindow = null;
		if (baiduMap!=null) 
			baiduMap = null;
		storePhone = null;
	}
}
