/*
 * Builds a two-tab message screen on a FragmentTabHost. initTabs binds the title bar and adds one
 * tab per entry of tabClasses, each labelled through createTabIndicator with the matching
 * tabTitles entry. initListeners then gives the back button its close listener.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;

/**
 * @Description: 主页-消息
 */
public class Home_Message_Activity extends BaseActivity implements TabHost.OnTabChangeListener {
	private FragmentTabHost tabHost;
	/** 返回键 */
	private Button backButton;
	/** 标题 */
	private TextView titleView;

	/** 选择标题 */
	private String[] tabTitles = new String[] { "物流通知","优惠活动"};
	/** 类 */
	private Class[]  tabClasses = new Class[]{
			MessageListFragment.class,
			PlaceholderFragment.class
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initTabs();
		initListeners();
	}
	
	/**
	 * 初始化
	 * @return void
	 */
	private void initTabs() {
		backButton = (Button) findViewById(R.id.ibt_center);
		titleView = (TextView) findViewById(R.id.tv_title);
	
		titleView.setText("消息");	
		
		tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
		// setup must run before any addTab call, because it gives the host the fragment manager
		// and the real_tabcontent container that the tab fragments are shown in.
		tabHost.setup(this, getSupportFragmentManager(), 
				R.id.real_tabcontent);
		tabHost.getTabWidget().setDividerDrawable(null);//移除分割线
		
		// 有几个类就循环几次放进去
		int count = tabClasses.length;
		tabHost.setOnTabChangedListener(this);
		// Index i pairs tabTitles[i] with tabClasses[i], and the loop bound comes from tabClasses,
		// so tabTitles must hold at least as many entries. Each title also serves as that tab's
		// tag.
		for (int i = 0; i < count; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabIndicator(i));
			tabHost.addTab(tabSpec, tabClasses[i], null);
		}
	}
	/**
	 * 创建tab标签
	 * @return View
	 */
	private View createTabIndicator(int index) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent, because setIndicator hands the view to the tab widget, which
		// attaches it.
		View v = inflater.inflate(R.layout.item_tab, null);
		TextView title = (TextView) v.findViewById(R.id.tv_tab_title);
		title.setText(tabTitles[index]);
		return v;
	}
	
	@Override
	public void onTabChanged(String tabId) {
		
	}
	
	private void initListeners() {
		backButton.setOnClickListener(new HomeMessageCloseListener(this));
	}
}
