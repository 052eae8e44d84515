/*
 * Drives the home screen's goods list, a pull-to-refresh list topped by a banner header and a sort
 * and filter header, fed page by page from ApiClient callbacks. onCreateView inflates the layout
 * once, wires the views and listeners, then sends the first requests. The banner, goods and
 * price-range callbacks fill the adapters. Query state such as pageIndex, sortField, the price
 * bounds, keyword and category lives in fields, several of them static, and buildQuery turns it
 * into a fresh HomeQueryBean. Separate listener classes hold this fragment and read or write its
 * package-private fields, and the cart badge mirrors BaseApplication's cart totals.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixtalin.R;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Bean.BannerBean;
import com.ixtalin.Bean.PriceRangeBean;
import com.ixtalin.Bean.GoodsBean;
import com.ixtalin.Bean.HomeQueryBean;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnOrderCreatedListener;
import com.ixtalin.Http.OnHomeDataListener;
import com.ixtalin.View.Banner.AutoScrollViewPager;
import com.ixtalin.View.Banner.BannerPagerAdapter;
import com.ixtalin.View.Banner.CirclePageIndicator;
import com.ixtalin.View.Home_Search.CategoryView;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;
import com.ixtalin.View.Home_Search.FilterView;
import com.ixtalin.View.Home_Search.OnTabSelectListener;
import com.ixtalin.View.Home_Search.PriceFilterView;
import com.ixtalin.View.LocationDialog;
import com.ixtalin.View.XList_View.XListView;
import com.ixtalin.View.XList_View.XListViewListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnHomeDataListener, OnOrderCreatedListener,
		OnTabSelectListener, XListViewListener {
	/**
	 * Static and shared by all instances. buildQuery replaces it, while onCreateView and the
	 * onResume reload pass it to fetchGoodsPage as it stands.
	 */
	private static HomeQueryBean queryBean = new HomeQueryBean();
	/**
	 * Points to the last fragment whose view was created.
	 */
	public static HomeFragment instance;
	/**
	 * One-based page of the goods list. Refresh, filter changes and the onResume reload set it
	 * back to 1, and onLoadMore increments it.
	 */
	public static int pageIndex = 1;
	public static Button messageButton;
	public static TextView locationText;
	public static boolean priceAscending = false;
	public static int goodsListHeight = 0;
	public static ToggleButton defaultSortToggle;
	public static LinearLayout filterContainer;
	ProductListAdapter goodsAdapter;
	private BannerPagerAdapter bannerAdapter;
	double minPrice;
	double maxPrice;
	EditText searchEdit;
	LinearLayout headerContainer;
	View filterHeaderView;
	/**
	 * Sort code sent with each query. onResume resets it to "0".
	 */
	static String sortField = "0";
	private TextView changeAddressText;
	private RelativeLayout cartLayout;
	private TextView cartPriceText;
	private Button checkoutButton;
	private TextView cartCountText;
	private RelativeLayout cartBadgeLayout;
	PageActions homeActionListener;
	XListView listView;
	private View rootView;
	private CategoryView categoryFilter;
	private FilterView moreFilter;
	private PriceFilterView priceFilter;
	private ExpandTab_Top_View expandTab;
	private ArrayList<View> itemViews = new ArrayList<View>();
	View bannerHeader;
	/**
	 * Banner header height in pixels. HomeBannerHeightTask writes it, and
	 * DefaultSortToggleListener uses it as the scroll distance.
	 */
	static int headerHeight;
	/**
	 * DefaultSortToggleListener checks this flag before it pads the list and scrolls.
	 */
	boolean enabled = true;
	ToggleButton priceSortToggle;
	ToggleButton salesToggle;
	ToggleButton filterToggle;
	private AutoScrollViewPager bannerPager;
	private CirclePageIndicator bannerIndicator;
	ApiClient apiClient;
	/**
	 * Backing list of the adapter. A first page replaces it with the list the callback delivered,
	 * and later pages are appended to it.
	 */
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
	/**
	 * Keyword and category below are optional, and null leaves that filter out of the query.
	 */
	String keyword = null;
	String categoryId = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept across onCreateView calls, so views, listeners and the first load
		// are set up only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
			instance = this;
			apiClient = new ApiClient(getActivity());
			initViews();
			// The first load uses the static queryBean; fetchGoodsPage fills in its page, sort and
			// user id.
			fetchGoodsPage(queryBean);
		}
		return rootView;
	}

	private void initViews() {
		cartBadgeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top_cart_badge_layout);
		cartLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top_cart_layout);
		cartPriceText = (TextView) rootView.findViewById(R.id.tv_top_cart_price_text);
		checkoutButton = (Button) rootView.findViewById(R.id.btn_top_cart_button);
		cartCountText = (TextView) rootView.findViewById(R.id.tv_top_cart_count_text);
		headerContainer = (LinearLayout) rootView.findViewById(R.id.ll_home_header_layout);
		changeAddressText = (TextView) rootView.findViewById(R.id.tv_home_price_button);
		messageButton = (Button) rootView.findViewById(R.id.btn_home_total_cart_text);
		filterContainer = (LinearLayout) rootView.findViewById(R.id.ll_home_filters_header_layout);
		expandTab = (ExpandTab_Top_View) rootView.findViewById(R.id.home_category_expand_tab);
		listView = (XListView) rootView.findViewById(R.id.lv_home_product_list);
		locationText = (TextView) rootView.findViewById(R.id.tv_home_location_button);
		// Pull-up loading is enabled, and this fragment receives onRefresh and onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		searchEdit = (EditText) rootView.findViewById(R.id.et_home_keyword_search);
		// Both list headers are inflated unattached and added to the list further down. The banner
		// is added first, so the filter header sits beneath it.
		bannerHeader = LayoutInflater.from(activity).inflate(R.layout.view_home_banner_list_header, null);
		filterHeaderView = LayoutInflater.from(activity).inflate(R.layout.view_home_filter_list_header, null);
		defaultSortToggle = (ToggleButton) filterHeaderView.findViewById(R.id.btn_home_sort_default);
		priceSortToggle = (ToggleButton) filterHeaderView.findViewById(R.id.btn_home_sort_price);
		salesToggle = (ToggleButton) filterHeaderView.findViewById(R.id.btn_home_sort_sales);
		filterToggle = (ToggleButton) filterHeaderView.findViewById(R.id.btn_home_filters);
		categoryFilter = new CategoryView(getActivity());
		priceFilter = new PriceFilterView(getActivity());
		moreFilter = new FilterView(getActivity());
		ArrayList<String> tabNames = new ArrayList<String>();
		itemViews.add(categoryFilter);
		itemViews.add(priceFilter);
		itemViews.add(moreFilter);
		// Titles are added in the same order as itemViews, so index 0 is category, 1 is price and
		// 2 is the extra filters, the same indices onTabCheckedChanged switches on.
		tabNames.add("全部分类");
		tabNames.add("价格");
		tabNames.add("筛选");
		expandTab.setOnButtonClickListener(this);
		expandTab.setItems(tabNames, itemViews);
		expandTab.setTabText(categoryFilter.getShowText(), 0);
		expandTab.setTabText(priceFilter.getShowText(), 1);
		expandTab.setTabText(moreFilter.getShowText(), 2);
		// The views were just inflated and are not laid out yet, so both heights are read by tasks
		// posted one second later.
		bannerHeader.postDelayed(new HomeBannerHeightTask(this), 1000L);
		headerContainer.postDelayed(new LayoutHeightUpdater(this), 1000L);
		bannerPager = (AutoScrollViewPager) bannerHeader.findViewById(R.id.asp_home_header_banner_list);
		bannerPager.setClickable(true);
		// The banner advances every 3000 ms, and up to four pages on each side of the current one
		// are kept alive.
		bannerPager.setInterval(3000L);
		bannerPager.startAutoScroll();
		bannerPager.setOffscreenPageLimit(4);
		bannerIndicator = (CirclePageIndicator) bannerHeader.findViewById(R.id.cpi_home_header_banner_indicator);
		listView.addHeaderView(bannerHeader);
		listView.addHeaderView(filterHeaderView);
		bindListeners();
	}

	/**
	 * Performs the initial or reset load. It registers this fragment as callback, then requests
	 * news, the goods page for the given query, filter amounts and categories. Unlike buildQuery,
	 * it changes the query passed in and sends user id 0 for a guest.
	 */
	private void fetchGoodsPage(HomeQueryBean query) {
		// Registered before any request is sent, so each response finds this fragment as its
		// listener.
		apiClient.setProductListCallback(this);
		apiClient.getNewsList();
		query.setPageSize(10);
		query.setPageIndex(pageIndex + "");
		query.setSortField(sortField);
		if (BaseApplication.isLoggedIn()) {
			query.setUserId(Integer.parseInt(BaseApplication.getUid()));
		} else {
			query.setUserId(0);
		}
		apiClient.getProductPageList(query);
		apiClient.getFilterAmount();
		apiClient.getCategoryList();
	}

	private void bindListeners() {
		locationText.setOnClickListener(new HomeLocationClickListener(this));
		changeAddressText.setOnClickListener(new HomeChangeAddressClickListener(this));
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		categoryFilter.setOnSelectListener(new CategoryFilterListener(this));
		expandTab.setOnSelectListener(new SortOrderListener(this));
		moreFilter.setOnSelectListener(new PriceRangeListener(this));
		listView.setOnScrollListener(new ScrollVisibilityListener(this));
		defaultSortToggle.setOnCheckedChangeListener(new DefaultSortToggleListener(this));
		priceSortToggle.setOnCheckedChangeListener(new ScrollCheckListener(this));
		filterToggle.setOnCheckedChangeListener(new FilterToggleListener(this));
		messageButton.setOnClickListener(new MessageClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
		cartLayout.setOnClickListener(new HomeCartClickListener(this));
		checkoutButton.setOnClickListener(new HomeCheckoutClickListener(this));
	}

	protected void checkoutCart() {
		// Runs only with a client, a positive cartQuantity and a logged-in user.
		if ((apiClient != null) && (BaseApplication.cartQuantity > 0) && (BaseApplication.isLoggedIn())) {
			// The uid must parse as an integer; a non-numeric value makes parseInt throw
			// NumberFormatException.
			int userId = Integer.parseInt(BaseApplication.getUid());
			String ipAddress = IpAddressUtils.getLocalIpAddress();
			String deviceName = DateUtils.getDeviceName(getActivity());
			// Uses 1036 when inventoryId was never set.
			if (BaseApplication.inventoryId == null)
				BaseApplication.inventoryId = "1036";
			String siteId = BaseApplication.inventoryId;
			// The callback is set before the request so that onOrderCreated can open the order
			// screen. isCartOrder is set to true before the order is sent.
			apiClient.setOrderCallback(this);
			BaseApplication.isCartOrder = true;
			apiClient.createOrderFromCart(userId, ipAddress, deviceName, siteId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set after login or logout, and while an update downloads. A logged-in user's address located
		// as a guest is saved, the list resets to page 1 with sort "0", and the flag is cleared so the
		// reload happens once.
		if (BaseApplication.isUpdating) {
			if ((!BaseApplication.getSite().equals("")) && (apiClient != null) && BaseApplication.isLoggedIn()) {
				apiClient.addMapAddress(Integer.parseInt(BaseApplication.getUid()), BaseApplication.getSite(),
						BaseApplication.inventoryId, BaseApplication.latitude, BaseApplication.longitude,
						BaseApplication.addressText);
			}
			pageIndex = 1;
			sortField = "0";
			fetchGoodsPage(queryBean);
			BaseApplication.isUpdating = false;
		}
		// cartQuantity drives the cart badge; it is shown only when positive.
		if (BaseApplication.cartQuantity > 0)
			showCartBadge();
		else if (BaseApplication.cartQuantity == 0) {
			cartBadgeLayout.setVisibility(View.GONE);
		}
		// When LocationDialog.address is set, it replaces the location label on every resume.
		if ((locationText != null) && (LocationDialog.address != null))
			locationText.setText(LocationDialog.address);
	}

	/**
	 * Shows the cart badge with cartAmount formatted by DateUtils.formatMoney after a yuan sign. A
	 * cartQuantity of 150 shows "99+" in 8sp text, while 42 shows "42" in 10sp.
	 */
	public void showCartBadge() {
		cartBadgeLayout.setVisibility(View.VISIBLE);
		cartPriceText.setText("￥" + DateUtils.formatMoney(BaseApplication.cartAmount + ""));
		if (BaseApplication.cartQuantity >= 100) {
			cartCountText.setTextSize(8.0F);
			cartCountText.setText("99+");
		} else {
			cartCountText.setTextSize(10.0F);
			cartCountText.setText(BaseApplication.cartQuantity + "");
		}
	}

	public void hideCartBadge() {
		cartBadgeLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Pull-to-refresh reloads page 1 with the current filters. stopListLoading runs as soon as the
	 * request is sent, not when the data arrives.
	 */
	@Override
	public void onRefresh() {
		pageIndex = 1;
		buildQuery();
		stopListLoading();
	}

	/** A changed filter reloads the goods from the first page. */
	void refreshGoodsList() {
		pageIndex = 1;
		buildQuery();
	}

	/**
	 * Builds a new query from this fragment's filter fields and BaseApplication's user data, then
	 * requests that page. A price of 0 or less, a null keyword or category, or an empty uid or
	 * level type is left unset in the bean. Unlike fetchGoodsPage, it neither re-registers the
	 * callback nor requests news and categories. Example: pageIndex 2, minPrice 0 and maxPrice 50
	 * send page "2" with only a maximum price.
	 */
	public void buildQuery() {
		queryBean = new HomeQueryBean();
		queryBean.setPageSize(10);
		queryBean.setPageIndex(pageIndex + "");
		if (!BaseApplication.getUid().equals("")) {
			queryBean.setUserId(Integer.parseInt(BaseApplication.getUid()));
		}
		queryBean.setSortField(sortField);
		if (minPrice > 0.0D) {
			queryBean.setMinPrice(minPrice);
		}
		if (maxPrice > 0.0D) {
			queryBean.setMaxPrice(maxPrice);
		}
		if (keyword != null) {
			queryBean.setKeyword(keyword);
		}
		if (categoryId != null) {
			queryBean.setCategoryId(categoryId);
		}
		if (BaseApplication.inventoryId != null) {
			queryBean.setInventoryId(BaseApplication.inventoryId);
		}
		if (!BaseApplication.getLevelType().equals("")) {
			queryBean.setLevelType(Integer.parseInt(BaseApplication.getLevelType()));
		}
		apiClient.getProductPageList(queryBean);
	}

	/**
	 * Advances to the next page and requests it, and onGoodsLoaded then appends the rows. The
	 * guard skips loading while pageIndex is 0 or negative.
	 */
	@Override
	public void onLoadMore() {
		if (pageIndex > 0) {
			pageIndex += 1;
			buildQuery();
			stopListLoading();
		}
	}

	/**
	 * Ends both the refresh and the load-more indicators and stamps the list header with the
	 * current time.
	 */
	public void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentDateTime());
	}

	/**
	 * DefaultSortToggleListener calls this listener's onPrepare, and the listener may stay null.
	 */
	public void setHomeActionListener(PageActions listener) {
		homeActionListener = listener;
	}

	@Override
	public void onTabSelected(int position) {
	}

	/**
	 * Keeps the filter-header toggles in step with the expand tab. The toggle for the given index
	 * takes isChecked and the other two of the three are cleared, while salesToggle is cleared in
	 * every case. Indices other than 0 to 2 change nothing.
	 */
	@Override
	public void onTabCheckedChanged(int index, boolean isChecked) {
		switch (index) {
		case 0:
			defaultSortToggle.setChecked(isChecked);
			priceSortToggle.setChecked(false);
			salesToggle.setChecked(false);
			filterToggle.setChecked(false);
			break;
		case 1:
			defaultSortToggle.setChecked(false);
			priceSortToggle.setChecked(isChecked);
			salesToggle.setChecked(false);
			filterToggle.setChecked(false);
			break;
		case 2:
			defaultSortToggle.setChecked(false);
			priceSortToggle.setChecked(false);
			salesToggle.setChecked(false);
			filterToggle.setChecked(isChecked);
		}
	}

	@Override
	public void onBannersLoaded(List<BannerBean> banners) {
		// An empty banner list leaves the pager and any earlier adapter untouched.
		if (banners.size() > 0) {
			bannerAdapter = new BannerPagerAdapter(activity, banners);
			bannerPager.setAdapter(bannerAdapter);
			bannerIndicator.setViewPager(bannerPager);
			bannerPager.setOnPagerItemClickListenner(new BannerItemClickListener(this, banners));
		}
	}

	/**
	 * Refreshes the cart badge first, then places the page of goods. An empty page shows a
	 * no-more-content toast and leaves the list unchanged.
	 */
	@Override
	public void onGoodsLoaded(List<GoodsBean> goods) {
		if (BaseApplication.cartQuantity > 0)
			showCartBadge();
		else if (BaseApplication.cartQuantity == 0) {
			hideCartBadge();
		}
		if (goods.size() > 0) {
			// The first page replaces the list and adapter; later pages append their rows to the
			// existing list.
			if (pageIndex == 1) {
				// The callback's own list object becomes goodsList, so later pages and
				// updateGoodCount change it in place.
				goodsList = goods;
				if (goodsAdapter != null) {
					goodsAdapter = null;
				}
				goodsAdapter = new ProductListAdapter(activity, goodsList);
				listView.setAdapter(goodsAdapter);
			} else if (pageIndex > 1) {
				goodsList.addAll(goods);
				if (goodsAdapter == null) {
					goodsAdapter = new ProductListAdapter(activity, goodsList);
					listView.setAdapter(goodsAdapter);
				} else
					goodsAdapter.notifyDataSetChanged();
			}
		} else
			ToastUtils.showToast(getActivity(), "没有更多内容了!");
	}

	/**
	 * Passes non-empty price ranges to FilterView through its static field, while an empty list
	 * keeps the earlier ranges.
	 */
	@Override
	public void onPriceRangesLoaded(List<PriceRangeBean> priceRanges) {
		if (priceRanges.size() > 0)
			FilterView.priceRanges = priceRanges;
	}

	/**
	 * Adds change, which may be negative, to the cart quantity of the first item whose product
	 * code matches, then redraws the list. An empty code or an empty list does nothing, and any
	 * exception during the search is printed and swallowed.
	 */
	public void updateGoodCount(String productCode, int change) {
		try {
			if(DateUtils.notEmptyString(productCode)&&goodsList.size()>0){
				for (int i = 0; i < goodsList.size(); i++){
					if(goodsList.get(i).getProductCode().equals(productCode)){
						goodsList.get(i).setCartQuantity(goodsList.get(i).getCartQuantity() + change);
						goodsAdapter.notifyDataSetChanged();
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the order submission screen, passing the created order as a Serializable extra under
	 * the key "orderbean".
	 */
	@Override
	public void onOrderCreated(OrderBean order) {
		Intent intent = new Intent(activity, Submit_Order_Activity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderbean", order);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
