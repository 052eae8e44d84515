/*
 * Address picker built around a Baidu map. It centres on the saved location and shows four paged
 * fragment lists under a horizontally scrolling tab strip: current address, nearby hotels,
 * communities and office buildings. A text box runs POI searches and offers the results as
 * suggestions. Tab taps, page changes, map movements, typing and suggestion picks go to helper
 * listener classes that each receive this activity; selectTab keeps the tab strip in step with the
 * page. The static fields baiduMap, instance, lastLatitude and lastLongitude expose state to those
 * other classes, and onDestroy resets all of them except baiduMap. POI results arrive in
 * onGetPoiResult and feed the dropdown adapter.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.TabOptionBean;
import com.ixtalin.Utils.ScreenUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.ColumnHorizontalScrollView;
import com.ixtalin.View.ListOptions;
import com.ixtalin.View.LocationDialog;
import com.ixtalin.adapter.FragmentTabAdapter;
import com.ixtalin.adapter.PoiSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class Modify_Shipping_Address_Activity extends BaseActivity
		implements OnGetPoiSearchResultListener {
	/**
	 * Static so other classes can reach this screen's map.
	 */
	public static BaiduMap baiduMap;
	private TextView tabView;
	private LinearLayout.LayoutParams tabLayoutParams;
	/**
	 * Index of the highlighted tab; it starts at 0 and is updated by selectTab.
	 */
	private int selectedIndex = 0;
	private int screenWidth;
	/**
	 * Tab width in pixels, set in initViews to a fifth of the screen plus 6. For example, a 1080
	 * px screen gives 216 + 6 = 222.
	 */
	private int tabWidth;
	/**
	 * The centring block in initViews runs once per activity instance, because the flag is cleared
	 * there.
	 */
	private boolean firstLocate = true;
	private MapView mapView;
	private Button backButton;
	private ColumnHorizontalScrollView tabScrollView;
	LinearLayout tabContainer;
	ViewPager viewPager;
	private RelativeLayout contentLayout;
	private ArrayList<TabOptionBean> locationTypes;
	CurrentAddressListFragment currentAddressFragment;
	NearbyHotelSearchFragment hotelSearchFragment;
	CommunitySearchFragment communitySearchFragment;
	OfficeBuildingSearchFragment officeBuildingSearchFragment;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentTabAdapter pagerAdapter;
	/**
	 * Set at the end of onCreate and cleared in onDestroy, so other classes find it null before
	 * creation and after destruction.
	 */
	public static Modify_Shipping_Address_Activity instance; 
	private ImageView leftArrow;
	private ImageView rightArrow;
	AutoCompleteTextView addressInput;
	private SuggestionSearch suggestionSearch;
	/**
	 * Refreshed on every focus change, because a view's width is 0 until layout has run.
	 */
	private int containerWidth;
	private LinearLayout searchContainer;
	private LinearLayout topLayout;
	List<PoiInfo> poiList = null;
	PoiSearch poiSearch;
	private PoiSearchAdapter suggestionAdapter;
	/**
	 * Static coordinates that are reset to 0 when the activity is destroyed.
	 */
	public static double lastLatitude = 0;
	public static double lastLongitude = 0;
	/**
	 * The caller's "Action" extra. The edit screen sends "新增地址", or "提交订单更改地址" when
	 * BaseApplication.isChoosingAddress is set.
	 */
	public String action = null;
	/**
	 * Created during field initialisation and given this activity, then attached to the ViewPager
	 * in initPager.
	 */
	public ViewPager.OnPageChangeListener pageListener = new ShippingAddressPageChangeListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_current_address);
		initViews();
		initListeners();
		instance = this;
	}

	private void initViews() {
		// getExtras() must not return null here, so the caller has to put at least one extra.
		action = getIntent().getExtras().getString("Action");
		// The search instance reports to onGetPoiResult and is destroyed in onDestroy.
		poiSearch = PoiSearch.newInstance();  
        poiSearch.setOnGetPoiSearchResultListener(this); 
		topLayout = (LinearLayout) this.findViewById(R.id.top_layout);
		backButton = (Button) this.findViewById(R.id.btn_clock_map);
		mapView = (MapView) this.findViewById(R.id.modify_mapview);
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);
		addressInput = (AutoCompleteTextView) this.findViewById(R.id.input_address);
		searchContainer = (LinearLayout) this.findViewById(R.id.ll_searchbar_user);
		screenWidth = ScreenUtils.getScreenWidth(this);
		tabWidth = screenWidth / 5 + 6;
		tabScrollView = (ColumnHorizontalScrollView) this	.findViewById(R.id.mColumnHorizontalScrollView);
		tabContainer = (LinearLayout) this.findViewById(R.id.mRadioGroup_content);
		viewPager = (ViewPager) this.findViewById(R.id.mViewPager);
		contentLayout = (RelativeLayout) this.findViewById(R.id.rl_column);
		leftArrow = (ImageView) this.findViewById(R.id.shade_left);
		rightArrow = (ImageView) this.findViewById(R.id.shade_right);
		// Tabs and pages are built before the map is set up, so the tab width computed just above
		// is already in place.
		initTabs();
		backButton.setOnClickListener(new ModifyAddressCloseListener(this));
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		if (firstLocate) {
			firstLocate = false;
			LatLng center = new LatLng(BaseApplication.getSavedLatitude(),BaseApplication.getSavedLongitude());
			// Places the my-location marker at the saved coordinates, using direction 100.
			MyLocationData locData = new MyLocationData.Builder()
					.direction(100)
					.latitude(BaseApplication.getSavedLatitude())
					.longitude(BaseApplication.getSavedLongitude()).build();
			baiduMap.setMyLocationData(locData);
			MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(center);
			baiduMap.animateMapStatus(statusUpdate);
			// Zoom level 16 is applied after the camera starts moving to the saved point.
			LocationDialog.zoomMap(baiduMap, 16f);
		}
		baiduMap.setOnMapStatusChangeListener(new ModifyAddressMapStatusListener(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Read here because the width is only known once the window has been laid out.
		containerWidth = searchContainer.getWidth();
	}
	
	private void initListeners() {
		addressInput.addTextChangedListener(new AddressSearchTextWatcher(this));
        addressInput.setOnItemClickListener(new AddressPoiItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	private void initTabs() {
		// The order matters: buildTabs reads locationTypes, so the types must be loaded before the
		// tabs are built.
		loadLocationTypes();
		buildTabs();
		initPager();
	}
	
	private void initPager() {
		currentAddressFragment = new CurrentAddressListFragment();
		hotelSearchFragment = new NearbyHotelSearchFragment();
		communitySearchFragment = new CommunitySearchFragment();
		officeBuildingSearchFragment = new OfficeBuildingSearchFragment();
		fragments.add(currentAddressFragment);
		fragments.add(hotelSearchFragment);
		fragments.add(communitySearchFragment);
		fragments.add(officeBuildingSearchFragment);
		// The fragment order sets the page index, and it must match the location-type order from
		// ListOptions.getLocationTypes().
		pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageListener);
		// A limit of 7 is above the four pages, so the pager keeps every fragment alive instead of
		// recreating it when the user swipes away.
		viewPager.setOffscreenPageLimit(7);
	}

	private void buildTabs() {
		tabContainer.removeAllViews();
		int count = locationTypes.size();
		// The scroll view is given the screen width and the edge arrow views so it can control the
		// arrows as it scrolls.
		tabScrollView.setViews(this, screenWidth, tabContainer, leftArrow, rightArrow,
				contentLayout);
		for (int i = 0; i < count; i++) {
			if (tabLayoutParams != null) {
				tabLayoutParams = null;
			}
			// Each tab gets its own layout params: tabWidth wide, content height, with 10 px
			// margins on both sides.
			tabLayoutParams = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			tabLayoutParams.leftMargin = 10;
			tabLayoutParams.rightMargin = 10;
			if (tabView != null) {
				tabView = null;
			}
			tabView = new TextView(this);
			tabView.setTextAppearance(this, R.style.top_category_content);
			tabView.setGravity(Gravity.CENTER);
			tabView.setPadding(5, 0, 5, 0);
			// Each tab's view id equals its location-type index, from 0 to count-1.
			tabView.setId(i);
			tabView.setText(locationTypes.get(i).getLabel());
			tabView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
			if (selectedIndex == i) {
				tabView.setSelected(true);
			}
			tabView.setOnClickListener(new AddressTabClickListener(this));
			// Inserting at index i keeps the child index, the view id and the page index all
			// equal.
			tabContainer.addView(tabView, i, tabLayoutParams);
		}
	}

	private void loadLocationTypes() {
		locationTypes = ListOptions.getLocationTypes();

	}

	/**
	 * 选择的Column里面的Tab
	 */
	final void selectTab(int tab_postion) {
		selectedIndex = tab_postion;
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			View checkView = tabContainer.getChildAt(tab_postion);
			int width = checkView.getMeasuredWidth();
			int left = checkView.getLeft();
			// Centres the chosen tab on screen. For example, a tab with left 444 and width 222 on
			// a 1080 px screen gives 444 + 111 - 540 = 15. The loop repeats the same scroll for
			// the chosen tab on each pass.
			int scrollX = left + width / 2 - screenWidth / 2;
			tabScrollView.smoothScrollTo(scrollX, 0);
		}
		// 判断是否选中
		for (int j = 0; j < tabContainer.getChildCount(); j++) {
			View checkView = tabContainer.getChildAt(j);
			boolean ischeck;
			if (j == tab_postion) {
				ischeck = true;
			} else {
				ischeck = false;
			}
			checkView.setSelected(ischeck);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mapView.onDestroy must run before mapView is set to null. The four fragments must still
		// be present when their release methods are called below.
		mapView.onDestroy();
		screenWidth = 0;
		tabWidth = 0;
		tabScrollView = null;
		tabContainer = null;
		viewPager = null;
		contentLayout = null;
		leftArrow = null;
		rightArrow = null;		
		if (locationTypes!=null) {
			locationTypes.clear();
			locationTypes = null;
		}
		fragments.clear();
		fragments = null;
		pagerAdapter = null;
		officeBuildingSearchFragment.releaseSearch();
		officeBuildingSearchFragment = null;
		communitySearchFragment.releaseSearch();
		communitySearchFragment = null;
		hotelSearchFragment.releaseSearch();
		hotelSearchFragment = null;
		currentAddressFragment.clearViews();
		currentAddressFragment = null;
		tabLayoutParams = null;
		tabView = null;
		selectedIndex = 0;
		mapView = null;		
		if (suggestionSearch!=null) 
			suggestionSearch.destroy();
		if (poiSearch!=null) 
			poiSearch.destroy();
		containerWidth = 0;
		searchContainer = null;
		addressInput = null;
		if (instance!=null) 
			instance = null;
		lastLatitude = 0;
		lastLongitude = 0;
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or RESULT_NOT_FOUND shows a toast and leaves the dropdown unchanged.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			ToastUtils.showLongToast(this, "未找到结果");
		    return;
        }	
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {  			    	
			if (poiList!=null) {
				poiList.clear();
			}
            // On success, poiList and the adapter both take the full POI list. The adapter is
            // created and attached on the first result and updated on later ones. Error codes
            // other than the ones tested here do nothing.
            poiList = result.getAllPoi();
            if (suggestionAdapter==null) {
            	suggestionAdapter = new PoiSearchAdapter(this, result.getAllPoi());
            	addressInput.setAdapter(suggestionAdapter);
			}else {
				suggestionAdapter.setPois(result.getAllPoi());				
			}            
           
 
        } else if (result.error ==SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {  
            // ambiguous keyword: nothing is shown
        }  
	}	
}
