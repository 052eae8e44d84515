/*
 * Lists the logged-in user's favourites in a swipe-menu list through GoodsAdapter. Each onResume
 * and each pull-to-refresh calls loadCollects, which requests the whole list for the user id;
 * onCollectListLoaded then replaces the data and the adapter. Load-more fetches nothing and only
 * resets the list indicators. Swipe-menu and item clicks go to helper listeners built with this
 * activity, and onClick handles the back button.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CollectBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnCollectListListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenuListView;
import com.ixtalin.View.Swipemenulistview.XListViewListener;
import com.ixtalin.adapter.GoodsAdapter;

import java.util.List;

/**
 * @Description: 我的收藏夹
 */
public class Me_Collect_Activity extends BaseActivity implements OnCollectListListener, XListViewListener {
	/** 返回键  标题  */
	private Button backButton;
	private TextView titleView;
	/** 列表、数据为空、网络请求、收藏列表、适配器 */
	SwipeMenuListView listView;
	LinearLayout emptyLayout;
	ApiClient collectRequest;
	List<CollectBean> collects;
	GoodsAdapter collectAdapter;
	TextView emptyText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		initViews();
	}
	
	private void initViews() {
		/** 返回键  标题 */
		backButton = (Button) findViewById(R.id.ibt_center);
		// Clicks come back to onClick below, which matches on R.id.ibt_center.
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.collect_title);
		/** 从布局文件中查找相对应的控件 */
		listView = (SwipeMenuListView) findViewById(R.id.lv_collect);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_no_data);
		emptyText = (TextView) findViewById(R.id.tv_text);
		/** 设置可以刷新数据 */
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		CollectMenuCreator menuCreator = new CollectMenuCreator(this);
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new CollectMenuItemListener(this));
		listView.setOnItemClickListener(new CollectItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCollects();
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * @param dipValue
	 * @return
	 */
	final int dip2px(int dipValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
	}

	private void loadCollects() {
		if (BaseApplication.isLoggedIn()) {
			// Each load makes a new ApiClient with this activity as its callback. getUid must
			// parse as an int, or parseInt throws NumberFormatException.
			collectRequest = new ApiClient(this);
			collectRequest.setCollectListCallback(this);
			collectRequest.getCollectList(Integer.parseInt(BaseApplication.getUid()));
		} else {
			emptyText.setText("收藏夹为空");
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
		}
	}

	public void onClick(View v) {
		// super.onClick runs first for every click, and only the back button's id is acted on
		// here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ibt_center:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// refreshList runs right after the request goes out, so the pull header stops before the
		// new data arrives.
		loadCollects();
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
	public void onCollectListLoaded(List<CollectBean> data) {
		if (collects != null) {
			collects = null;
		}
		collects = data;
		// Only null shows the empty layout. An empty list takes the else branch and shows the list
		// view with an adapter over zero items.
		if (collects == null) {
			emptyText.setText("收藏夹为空");
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// Each non-null answer gets a fresh GoodsAdapter over the new list, so the view shows
			// the latest response in full instead of appending to it.
			if (collectAdapter != null) {
				collectAdapter = null;
			}	
			if (collectAdapter == null) {
				collectAdapter = new GoodsAdapter(this, collects);
				listView.setAdapter(collectAdapter);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Views and data are null after this, so a late onCollectListLoaded must not arrive.
		super.onDestroy();
		backButton = null;
		titleView = null;
		listView = null;
		emptyLayout = null;
		if (collectRequest != null) {
			collectRequest = null;
		}
		if (collects != null) {
			collects.clear();
			collects = null;
		}
		if (collectAdapter != null) {
			collectAdapter = null;
		}
	}

}
