/*
 * Shows the logged-in user's messages in a swipe-menu list that pages 10 at a time. onResume and
 * onRefresh reset pageIndex to 1 and call loadMessages, and onLoadMore advances it first.
 * onMessageListLoaded, the ApiClient callback, replaces the list on page 1 and appends on later
 * pages. When no one is logged in, a login hint takes the list's place. Item clicks, swipe menus
 * and the back and login buttons go to helper listener classes that receive this activity.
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
import com.ixtalin.Bean.MessageBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnMessageListListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenuListView;
import com.ixtalin.View.Swipemenulistview.XListViewListener;
import com.ixtalin.adapter.MessageAdapter;

import java.util.List;

public class Home_Message_Inform_Activity extends BaseActivity implements OnMessageListListener, XListViewListener{
	/** 返回键 */
	private Button backButton;
	/** 标题 */
	private TextView titleView;
	/** 消息列表 */
	SwipeMenuListView listView;
	/** 数据为空 */
	LinearLayout noDataLayout, loginHintLayout;
	/** 网络请求 消息 */
	ApiClient messageRequest;
	/** 消息列表  */
	List<MessageBean> messages;
	/** 变量 消息列表 */
	MessageAdapter messageAdapter = null;
	/** 登录 */
	private Button loginButton;
	/** 分页 数目 和 下标 */
	private int pageSize = 10;
	/** 分页 */
	private int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_inform);
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// The home screen's static message button may be null, so its background is changed only
		// when that reference is set.
		if (HomeFragment.messageButton != null) {
			HomeFragment.messageButton.setBackgroundResource(R.drawable.message_diabled_icon);
		}
		// Back to page 1, so the response replaces the list instead of appending the current page again.
		pageIndex = 1;
		//加载 消息列表
		loadMessages();
	}
	
	/**
	 * 初始化
	 * @return void
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.ibt_center);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("消息");	
		loginHintLayout = (LinearLayout) findViewById(R.id.ll_login_hint);
		loginButton = (Button) findViewById(R.id.bt_login);
		listView = (SwipeMenuListView) findViewById(R.id.lv_content);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
		backButton.setOnClickListener(new MessageInformCloseListener(this));
		loginButton.setOnClickListener(new MessageLoginClickListener(this));
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new MessageItemClickListener(this));

		MessageSwipeMenuCreator menuCreator = new MessageSwipeMenuCreator(this);
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new MessageSwipeItemListener(this));
		listView.setOnSwipeListener(new MessageSwipeStateListener(this));
	}

	/**
	 * 加载 消息数据
	 * @return void
	 */
	private void loadMessages() {
		if (BaseApplication.isLoggedIn()) {
			// Each load makes a new ApiClient and registers this activity as its callback before
			// sending the request. getUid must return a decimal integer string, or parseInt throws
			// NumberFormatException.
			messageRequest = new ApiClient(this);
			int userId = Integer.parseInt(BaseApplication.getUid());
			messageRequest.setMessageListCallback(this);
			//网络请求
			messageRequest.getMessageList(userId, pageSize, pageIndex);
			loginHintLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			loginHintLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * @return int
	 */
	final int dip2px(int dipValue) {
		// applyDimension scales by screen density and the cast truncates: at density 1.5,
		// dip2px(45) gives 67, from 67.5.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
	}

	@Override
	public void onMessageListLoaded(List<MessageBean> data) {
		// The branch depends on both the result and the page. Null on page 1 shows the empty
		// layout; null on a later page only shows a toast and keeps the current list. Any non-null
		// list shows the list view.
		if (data == null && pageIndex == 1) {
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else if (data != null) {
			loginHintLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			
			// Page 1 swaps in the new list and a new adapter, and later pages add to that same
			// list and notify the adapter. For example, a refresh followed by two load-mores of 10
			// items each leaves 30 items. Appending needs page 1 to have loaded first, since
			// messages and messageAdapter are null before that.
			if (pageIndex == 1) {
				messages = data;
				if (messageAdapter != null) {
					messageAdapter = null;
				}
				if (messageAdapter == null) {
					messageAdapter = new MessageAdapter(this, messages);
					listView.setAdapter(messageAdapter);
				}
			} else {
				messages.addAll(data);
				messageAdapter.notifyDataSetChanged();
			}
		} else if (data == null && pageIndex > 1) {
			ToastUtils.showLongToast(this, "没有更多消息了!");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		listView = null;
		noDataLayout = null;
		if (messages != null) {
			messages.clear();
			messages = null;
		}
		if (messageAdapter != null) {
			messageAdapter = null;	
		}
		
		backButton = null;
		titleView = null;
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadMessages();
		refreshList();
	}

	@Override
	public void onLoadMore() {
		// pageIndex rises before the request, so the request asks for the next page. It does not
		// step back when that page comes back null.
		pageIndex++;
		loadMessages();
		refreshList();
	}
	
	public void refreshList() {
        // Runs right after the request is sent, so the pull header and footer stop and the time
        // label updates before the response arrives.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentDateTime());
	}
}
