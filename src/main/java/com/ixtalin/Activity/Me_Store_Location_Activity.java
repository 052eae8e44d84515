/*
 * Lists stores in a pull-to-refresh XListView with load-more turned off. loadStores starts the
 * shop-list request through ApiClient and hands the reply handling to StoreLocationLoadListener,
 * which receives this activity; item taps go to StoreLocationItemClickListener. A pull refresh or
 * a load-more only stops the list's indicators and stamps the time; neither issues a new request.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Bean.StoreLocation;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.View.XList_View.XListView;
import com.ixtalin.View.XList_View.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class Me_Store_Location_Activity extends BaseActivity implements XListViewListener{
	private Button backButton;
	private TextView titleView;
	XListView storeListView;	
	/**
	 * Starts empty. It is package-visible, so the listener classes in this package can reach it.
	 */
	List<StoreLocation> storeList = new ArrayList<StoreLocation>();
	private com.ixtalin.Http.ApiClient storeHttp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_location);
		initViews();
		loadStores();
	}
	
	private void initViews(){
		backButton = (Button) this.findViewById(R.id.back_arrow);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.base_title);
		titleView.setText(R.string.itemName_Store);
		storeListView = (XListView) this.findViewById(R.id.store_list);
		// With pull-load disabled, the list shows no load-more footer action, though onLoadMore is
		// still implemented.
		storeListView.setPullLoadEnable(false);
		storeListView.setXListViewListener(this);
		storeListView.setOnItemClickListener(new StoreLocationItemClickListener(this));	
	}
	
	private void loadStores(){
		storeHttp = new com.ixtalin.Http.ApiClient(this);
		storeHttp.getShopList();
		storeHttp.setShopListCallback(new StoreLocationLoadListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_arrow:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		refreshList();
	}

	@Override
	public void onLoadMore() {
		refreshList();
	}
	
	/**
	 * Both stop calls run for either gesture, so a refresh and a load-more end the same way. The
	 * time shown comes from DateUtils.currentDateTime().
	 */
	public void refreshList(){
		storeListView.stopRefresh();
		storeListView.stopLoadMore();
		storeListView.setRefreshTime(DateUtils.currentDateTime());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		titleView = null;
		storeListView = null;
		if (storeHttp!=null) 
			storeHttp = null;
	}
}
