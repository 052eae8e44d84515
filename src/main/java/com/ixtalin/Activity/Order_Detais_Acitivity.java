/*
 * Shows an order's detail and its status list as two swipeable pages, with a pair of tabs above
 * them. onCreate inflates the layout, then initViews builds the pager and its fragment list, then
 * initListeners attaches click listeners. That order matters because the listeners go on views
 * that initViews looks up. Swiping to a page recolours both tabs in onPageSelected, which also
 * calls the newly shown fragment's onResume.
 */
package com.ixtalin.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Order_Detais_Acitivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	private Button backButton;
	private TextView titleText;
	private TextView firstTabText;
	private TextView secondTabText;
	private TextView firstTabIndicator;
	private TextView secondTabIndicator;
	/**
	 * Highlight colour for the active tab's text and indicator bar; the inactive tab falls back to
	 * black text and the white colour resource.
	 */
	private int selectedColor = Color.rgb(0, 170, 238);

	ViewPager viewPager;

	private OrderDetailFragment detailFragment;
	private OrderStatusListFragment statusListFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detais);
		initViews();
		initListeners();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("全部订单");
		firstTabText = (TextView) findViewById(R.id.btn_firsttab);
		firstTabIndicator = (TextView) findViewById(R.id.firsttab_indicator);
		secondTabText = (TextView) findViewById(R.id.btn_secondtab);
		secondTabIndicator = (TextView) findViewById(R.id.secondtab_indicator);
		viewPager = (ViewPager) findViewById(R.id.order_content_viewPager);
		// The activity itself receives page changes, so onPageSelected can restyle the tabs.
		viewPager.setOnPageChangeListener(this);
		// 实例化所需要的Fragment
		detailFragment = new OrderDetailFragment();
		statusListFragment = new OrderStatusListFragment();
		// List order fixes the page indices: position 0 is the detail fragment and position 1 the
		// status list, which is the mapping onPageSelected assumes.
		fragments.add(detailFragment);
		fragments.add(statusListFragment);
		// 设置对应的ViewPagerAdapter对象
		viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
				fragments));
	}

	/**
	 * Must run after initViews, since it sets listeners on the button and tab views found there;
	 * calling it first would hit null fields.
	 */
	private void initListeners() {
		backButton.setOnClickListener(new OrderDetailBackClickListener(this));
		firstTabText.setOnClickListener(new OrderDetailFirstTabClickListener(this));
		secondTabText.setOnClickListener(new OrderDetailSecondTabClickListener(this));
	}

	/**
	 * The scroll-state and offset callbacks are required by the listener interface and left empty;
	 * tab styling changes only once a page is selected.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onPageSelected(int position) {
		// Only positions 0 and 1 exist, and any other position leaves the tabs untouched. The
		// shown fragment's onResume is called directly here, in addition to whatever lifecycle
		// calls the fragment manager makes.
		if (position == 0) {
			firstTabText.setTextColor(selectedColor);
			firstTabIndicator.setBackgroundColor(selectedColor);
			secondTabText.setTextColor(Color.BLACK);
			secondTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
			detailFragment.onResume();
		} else if (position == 1) {
			firstTabText.setTextColor(Color.BLACK);
			firstTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
			secondTabText.setTextColor(selectedColor);
			secondTabIndicator.setBackgroundColor(selectedColor);
			statusListFragment.onResume();
		}
	}
	
}
