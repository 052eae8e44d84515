/*
 * Product detail screen that loads one product by the code passed in the starting intent and fills
 * its views from the server reply. From there the user can pick a quantity, buy at once, add to
 * the cart, favourite, share or open the cart. onCreate publishes the static instance, initViews
 * wires the views, and initData sends the detail request with this activity as callback.
 * onProductDetailsLoaded later fills the views and seeds the quantity counter and the stock limit.
 * Buying and adding to the cart read the quantity from the counter text and check it against
 * availableQuantity before any request is sent. Scroll callbacks compare the offset with view
 * positions captured on window focus to switch the title and a pinned price bar.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.BannerBean;
import com.ixtalin.Bean.CartListRequestBean;
import com.ixtalin.Bean.CreateOrderBean;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Bean.Product_Details_Bean;
import com.ixtalin.Http.OnOrderCreatedListener;
import com.ixtalin.Http.OnProductDetailsListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.CallServicePopup;
import com.ixtalin.View.CartPopup;
import com.ixtalin.View.OnScrollListener;
import com.ixtalin.View.Banner.AutoScrollViewPager;
import com.ixtalin.View.Banner.CirclePageIndicator;
import com.ixtalin.View.MyScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */
public class Product_Details_Activity extends BaseActivity implements OnProductDetailsListener,
		OnOrderCreatedListener, OnScrollListener {
	// UI控件
	private AutoScrollViewPager bannerPager;
	private CirclePageIndicator bannerIndicator;
	private TextView nameText;
	Button collectButton;
	private TextView priceText;
	private TextView originalPriceText;
	private Button plusButton;
	private Button plusButtonTop;
	private TextView codeText;
	private TextView brandText;
	private TextView specificationText;
	private TextView detailSpecText;
	private Button backTopButton;
	/**
	 * Static, so it can be reached without an activity reference; onDestroy sets it back to null.
	 */
	public static MyScrollView scrollView;
	private TextView titleBarText;
	private TextView shareTopButton;
	private TextView moreTopButton;
	private TextView bottomPriceText;
	private TextView bottomOriginalPriceText;
	private RelativeLayout priceLayout;
	/**
	 * Y positions captured in onWindowFocusChanged and used as scroll thresholds in
	 * onScrollChanged. Both are 0 until the window first gains focus, so before then any offset of
	 * 0 or more counts as past the price layout.
	 */
	private int priceLayoutTop;
	private int descriptionTop;
	private RelativeLayout topBar;
	private LinearLayout detailLayout;
	private Button minusButton;
	private TextView quantityText;
	private Button minusButtonTop;
	private TextView quantityTextTop;

	// 变量
	String productCode = null;

	// 网络连接
	com.ixtalin.Http.ApiClient httpPresenter;
	private Button buyNowButton;
	private Button addToCartButton;
	private float vipPrice;

	private com.ixtalin.View.Banner.BannerPagerAdapter bannerAdapter;
	private int orderQuantity = 0;
	private RelativeLayout cartLayout;
	TextView cartBadge;
	boolean collected = false;
	/**
	 * Stock limit from the last detail reply, checked by setQuantity, buyNow and addToCart; it
	 * stays 0 until details arrive.
	 */
	private int availableQuantity;
	/**
	 * Counter value moved by the plus and minus buttons and seeded from the cart quantity in the
	 * detail reply.
	 */
	int currentQuantity;
	int addedQuantity = 0;
	int selectedQuantity = 0;
	/**
	 * File path written by saveBitmap and passed to the share dialog; it is null after a failed
	 * save.
	 */
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		// Published before initViews runs, so during this call the activity's view fields are
		// still null.
		instance = this;
		initViews();
		initData();
	}

	private void initViews() {
		backTopButton = (Button) findViewById(R.id.back_btn);
		backTopButton.setOnClickListener(this);
		titleBarText = (TextView) findViewById(R.id.title_tv);
		shareTopButton = (TextView) findViewById(R.id.share_btn);
		shareTopButton.setOnClickListener(this);
		moreTopButton = (TextView) findViewById(R.id.more_btn);
		moreTopButton.setOnClickListener(this);
		titleBarText.setText("商品详情");
		shareTopButton.setBackgroundResource(R.drawable.icon_share);
		moreTopButton.setBackgroundResource(R.drawable.icon_menu);
		scrollView = (MyScrollView) findViewById(R.id.scroll_container);
		scrollView.setOnScrollListener(this);
		bannerPager = (AutoScrollViewPager) findViewById(R.id.pd_banner_pager);
		bannerPager.setOnTouchListener(null);
		bannerPager.setClickable(true);
		// Auto-scroll every 3000 ms starts before any adapter exists; the adapter is attached only
		// once details with images arrive. Up to four pages on each side are kept alive.
		bannerPager.setInterval(3000);
		bannerPager.startAutoScroll();
		bannerPager.setOffscreenPageLimit(4);
		bannerIndicator = (CirclePageIndicator) findViewById(R.id.pd_banner_indicator);
		nameText = (TextView) findViewById(R.id.pd_name);
		collectButton = (Button) findViewById(R.id.btn_pd_collect);
		collectButton.setOnClickListener(this);
		priceLayout = (RelativeLayout) findViewById(R.id.layout_pd_priec);
		priceText = (TextView) findViewById(R.id.pd_price_tv);
		originalPriceText = (TextView) findViewById(R.id.pd_original_price_tv);
		// setFlags replaces the paint's existing flags rather than adding to them, so
		// strike-through is the only flag left set.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		minusButton = (Button) findViewById(R.id.btn_pd_minus);
		minusButton.setOnClickListener(this);
		quantityText = (TextView) findViewById(R.id.pd_quantity);
		plusButton = (Button) findViewById(R.id.btn_pd_plus);
		plusButton.setOnClickListener(this);
		detailLayout = (LinearLayout) findViewById(R.id.pd_detail_conent_layout);
		codeText = (TextView) findViewById(R.id.pd_code);
		brandText = (TextView) findViewById(R.id.pd_brand);
		specificationText = (TextView) findViewById(R.id.pd_specification);
		detailSpecText = (TextView) findViewById(R.id.pd_detail_specification);
		topBar = (RelativeLayout) findViewById(R.id.layout_pd_top_bar);
		// The pinned bar stays hidden until onScrollChanged sees the offset reach the price
		// layout.
		topBar.setVisibility(View.GONE);
		bottomPriceText = (TextView) findViewById(R.id.pd_top_bar_price_tv);
		bottomOriginalPriceText = (TextView) findViewById(R.id.pd_top_bar_original_price_tv);
		bottomOriginalPriceText.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		minusButtonTop = (Button) findViewById(R.id.btn_pd_top_bar_minus);
		minusButtonTop.setVisibility(View.GONE);
		minusButtonTop.setOnClickListener(this);
		quantityTextTop = (TextView) findViewById(R.id.pd_top_bar_quantity);
		plusButtonTop = (Button) findViewById(R.id.btn_pd_top_bar_plus);
		plusButtonTop.setOnClickListener(this);
		buyNowButton = (Button) findViewById(R.id.btn_pd_buy_now);
		addToCartButton = (Button) findViewById(R.id.btn_pd_add_to_cart);
		cartBadge = (TextView) findViewById(R.id.cart_badge);
		cartLayout = (RelativeLayout) findViewById(R.id.cart_layout);
		cartLayout.setOnClickListener(this);
		addToCartButton.setOnClickListener(this);
		buyNowButton.setOnClickListener(this);
		// Called last, so FavoriteClickListener replaces the activity as the collect button's
		// click listener set a few lines above; onClick has no case for that button.
		initListeners();
	}

	/**
	 * Callback for the detail request sent in initData. The body and the pinned bar get the same
	 * price texts. The quantity counters, banner, favourite icon and cart badge are set from the
	 * reply, and availableQuantity and currentQuantity are refreshed last.
	 */
	@Override
	public void onProductDetailsLoaded(Product_Details_Bean detailsBean) {
		this.nameText.setText(detailsBean.getProductName());
		vipPrice  = detailsBean.getVipPrice();
		priceText.setText(DateUtils.formatMoney(detailsBean.getVipPrice() + ""));
		this.originalPriceText.setText("零售价:¥"
				+ DateUtils.formatMoney(detailsBean.getOrdinaryPrice() + ""));
		this.bottomPriceText.setText(DateUtils.formatMoney(detailsBean
				.getVipPrice() + ""));
		bottomOriginalPriceText.setText("零售价:¥"
				+ DateUtils.formatMoney(detailsBean.getOrdinaryPrice() + ""));
		// A positive cart quantity shows both counters and minus buttons with that value; for
		// example, 3 in the cart shows "3". A quantity of 0 hides them and leaves their text as it
		// was.
		if (detailsBean.getCartQuantity() > 0) {
			minusButton.setVisibility(View.VISIBLE);
			quantityText.setVisibility(View.VISIBLE);
			minusButtonTop.setVisibility(View.VISIBLE);
			quantityTextTop.setVisibility(View.VISIBLE);
			quantityTextTop.setText(detailsBean.getCartQuantity() + "");
			orderQuantity = detailsBean.getCartQuantity();
			quantityText.setText(detailsBean.getCartQuantity() + "");
		} else {
			minusButton.setVisibility(View.GONE);
			quantityText.setVisibility(View.GONE);
			minusButtonTop.setVisibility(View.GONE);
			quantityTextTop.setVisibility(View.GONE);
		}
		codeText.setText(detailsBean.getProductName());
		brandText.setText(detailsBean.getProductCode());
		specificationText.setText(detailsBean.getBrandName());
		detailSpecText.setText(detailsBean.getSpecification());

		// The banner is built only when there are images, and getListImg must not return null
		// here. An empty array leaves the pager without an adapter.
		if (detailsBean.getListImg().length > 0) {
			List<BannerBean> beans = new ArrayList<BannerBean>();
			// Each image becomes one BannerBean, with only its first image field set.
			for (int i = 0; i < detailsBean.getListImg().length; i++) {
				BannerBean bean = new BannerBean();
				bean.setImg1(detailsBean.getListImg()[i]);
				beans.add(bean);
			}
			bannerAdapter = new com.ixtalin.View.Banner.BannerPagerAdapter(
					this, beans);
			bannerPager.setAdapter(bannerAdapter);
			bannerIndicator.setViewPager(bannerPager);
		}
		// Values other than 0 and 1 leave both collected and the icon as they were.
		if (detailsBean.getIsCollect() == 0) {
			collected = false;
			collectButton.setBackgroundResource(R.drawable.ic_favorites);
		} else if (detailsBean.getIsCollect() == 1) {
			collected = true;
			collectButton.setBackgroundResource(R.drawable.ic_favorites_selected);
		}
		if (BaseApplication.cartQuantity > 0) {
			cartBadge.setVisibility(View.VISIBLE);
			// Counts of 100 or more show "99+" at a smaller size. For example, 120 shows "99+" at
			// size 8, while 42 shows "42" at size 10. updateCartBadge repeats this rule.
			if (BaseApplication.cartQuantity >= 100) {
				cartBadge.setTextSize(8);
				cartBadge.setText("99+");
			} else {
				cartBadge.setTextSize(10);
				cartBadge.setText(BaseApplication.cartQuantity + "");
			}
		} else {
			cartBadge.setVisibility(View.GONE);
		}
		availableQuantity = detailsBean.getAvailableQuantity();
		// Starting from the cart count means the first plus press goes one above what is already
		// in the cart.
		currentQuantity = detailsBean.getCartQuantity();
	}

	private void initListeners() {
		this.collectButton.setOnClickListener(new FavoriteClickListener(this));
	}

	/**
	 * Sends a favourite request carrying productCode, the user id, the local IP and the device
	 * name. The uid must parse as an int. When not logged in it only shows a toast, whereas
	 * cancelCollect also opens the login screen.
	 */
	protected void collectProduct() {
		if (!BaseApplication.isLoggedIn()) {
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
		} else {
			com.ixtalin.Bean.CollectRequest collectRequest = new com.ixtalin.Bean.CollectRequest();
			collectRequest
					.setUserId(Integer.parseInt(BaseApplication.getUid()));
			collectRequest.setIpAddress(IpAddressUtils.getLocalIpAddress());
			collectRequest.setDeviceId(DateUtils.getDeviceName(this));
			collectRequest.setProductCode(this.productCode);
			this.httpPresenter.collectProduct(collectRequest);
		}
	}

	/**
	 * productCode must be numeric here, since it is parsed as a long; a non-numeric code throws
	 * NumberFormatException.
	 */
	protected void cancelCollect() {
		if (!BaseApplication.isLoggedIn()) {
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
			startActivity(new Intent(this, Login_Activity.class));
		} else {
			this.httpPresenter.cancelCollect(Integer.parseInt(BaseApplication
					.getUid()), Long.parseLong(this.productCode));
		}
	}

	/**
	 * Must run after initViews, because the reply fills views found there. It assumes the intent
	 * carries extras. A missing ProductCode closes the activity; finish only schedules closing, so
	 * the toast after it still appears.
	 */
	private void initData() {
		this.httpPresenter = new com.ixtalin.Http.ApiClient(this);
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		this.productCode = bundle.getString("ProductCode");
		if (this.productCode == null) {
			finish();
			ToastUtils.showToast(this, "参数错误,请重试!");
		} else {
			httpPresenter.setProductDetailCallback(this);
			// An empty level type sends 0 for both level and user. Otherwise the level type and
			// uid are parsed as ints and must be numeric.
			if (!BaseApplication.getLevelType().equals("")) {
				this.httpPresenter.getProductDetail(productCode,
						Integer.parseInt(BaseApplication.getLevelType()),
						Integer.parseInt(BaseApplication.getUid()),
						BaseApplication.inventoryId);
			} else {
				this.httpPresenter.getProductDetail(productCode, 0, 0,
						BaseApplication.inventoryId);
			}
		}
	}

	/**
	 * The top-bar plus and minus buttons share handlers with the body ones, so both counters move
	 * together through setQuantity.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.share_btn:
			share();
			break;
		case R.id.more_btn:
			new CallServicePopup(this, view);
			break;
		case R.id.btn_pd_plus:
			increaseQuantity();
			break;
		case R.id.btn_pd_minus:
			decreaseQuantity();
			break;
		case R.id.btn_pd_add_to_cart:
			addToCart();
			break;
		case R.id.btn_pd_buy_now:
			buyNow();
			break;
		case R.id.cart_layout:
			openCart();
			break;
		case R.id.btn_pd_top_bar_plus:
			increaseQuantity();
			break;
		case R.id.btn_pd_top_bar_minus:
			decreaseQuantity();
			break;
		default:
			break;
		}
	}

	/**
	 * When not logged in, this shows a toast and opens the login screen. Otherwise the request
	 * carries the user id, level type and inventory id, and its reply goes to the
	 * ProductCartListCallback registered just before it.
	 */
	private void openCart() {
		if (BaseApplication.isLoggedIn()) {
			// An empty cart (cartQuantity of 0) makes no request.
			if (BaseApplication.cartQuantity > 0) {
				CartListRequestBean requestBean = new CartListRequestBean();
				requestBean.setUserId(Integer.parseInt(BaseApplication.getUid()));
				requestBean.setLevelType(BaseApplication.getLevelType());
				requestBean.setInventoryId(BaseApplication.inventoryId);
				if (httpPresenter != null) {
					httpPresenter
							.setCartListCallback(new ProductCartListCallback(
									this));
					httpPresenter.getCartList(requestBean);
				}
			}
		} else {
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
			startActivity(new Intent(this, Login_Activity.class));
		}
	}

	/**
	 * The counter text must hold a value above 0 and within availableQuantity. For example, text
	 * "3" with stock 2 shows the stock toast and sends nothing. A successful request answers
	 * through onOrderCreated.
	 */
	private void buyNow() {
		if (BaseApplication.isLoggedIn()) {
			if (httpPresenter != null) {
				// The quantity is read back from the counter text, not from currentQuantity. The
				// text is still read while the counter is hidden, and 0 asks for a quantity.
				if (quantityText.length() > 0 && Integer.parseInt(quantityText.getText().toString().trim()) > 0) {
					if (availableQuantity >= Integer.parseInt(quantityText
							.getText().toString().trim())) {
						int quantity = Integer.parseInt(quantityText.getText()
								.toString().trim());
						CreateOrderBean createRequest = new CreateOrderBean();
						createRequest.setUserId(Integer.parseInt(BaseApplication
								.getUid()));
						createRequest.setBuyType(1);
						createRequest.setIpAddress(IpAddressUtils.getLocalIpAddress());
						createRequest.setDeviceId(DateUtils.getDeviceName(this));
						createRequest.setInventoryId(BaseApplication.inventoryId);
						createRequest.setProductCode(productCode);
						createRequest.setQuantity(quantity);
						httpPresenter.setOrderCallback(Product_Details_Activity.this);
						// The global flag marks the coming order as a direct purchase before the
						// request is sent, alongside buyType 1 on the request itself.
						BaseApplication.isCartOrder = false;
						httpPresenter.createOrderNow(createRequest);
					} else {
						ToastUtils.showToast(this, "当前库存为"
								+ availableQuantity + "件,请修改商品数量!");
					}
				} else {
					ToastUtils.showToast(this, "请选择数量!");
				}

			}
		} else {
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
			startActivity(new Intent(this, Login_Activity.class));
		}
	}

	/**
	 * Same checks as buyNow, except that empty counter text does nothing at all instead of asking
	 * for a quantity. The reply goes to a new CartCountCallback.
	 */
	private void addToCart() {
		if (BaseApplication.isLoggedIn()) {
			if (quantityText.length() > 0) {
				selectedQuantity = 0;
				selectedQuantity = Integer.parseInt(quantityText.getText()
						.toString().trim());
				if (selectedQuantity > 0) {
					if (availableQuantity >= selectedQuantity) {
						if (BaseApplication.isLoggedIn()) {
							CartRequest item = new CartRequest();
							item.setUserId(Integer.parseInt(BaseApplication
									.getUid()));
							item
									.setIpAddress(com.ixtalin.Utils.IpAddressUtils
											.getLocalIpAddress());
							item.setDeviceId(com.ixtalin.Utils.DateUtils
									.getDeviceName(this));
							item.setProductCode(productCode);
							item.setQuantity(selectedQuantity);
							item.setInventoryId(BaseApplication.inventoryId);
							httpPresenter
									.setCartCallback(new CartCountCallback(
											this));
							httpPresenter.addToCart(item);
						} else {
							ToastUtils.showToast(this, "请先登录!");
							startActivity(new Intent(this, Login_Activity.class));
						}
					} else {
						ToastUtils.showToast(this, "当前库存为"
								+ availableQuantity + "件,请修改商品数量!");
					}
				} else {
					ToastUtils.showToast(this, "请选择数量!");
				}
			}
		} else {
			ToastUtils.showToast(this, "您还没有登录,请先登录!");
			startActivity(new Intent(this, Login_Activity.class));
		}
	}

	/**
	 * Above stock, currentQuantity is clamped to availableQuantity with a warning, and the shown
	 * text keeps its old value. At 0, both counters and minus buttons are hidden and "0" is
	 * written. Any other value shows both counters with it. Example: with stock 5 and counter 5,
	 * plus gives 6, so currentQuantity drops back to 5 and both counters still show 5.
	 */
	private void setQuantity(int quantity) {
		if (quantity > availableQuantity) {
			currentQuantity = availableQuantity;
			ToastUtils.showLongToast(this, "当前库存为" + availableQuantity
					+ "件,请修改商品数量!");
		} else if (quantity == 0) {
			currentQuantity = 0;
			quantityText.setVisibility(View.GONE);
			minusButton.setVisibility(View.GONE);
			quantityTextTop.setVisibility(View.GONE);
			minusButtonTop.setVisibility(View.GONE);
			quantityTextTop.setText(0 + "");
			quantityText.setText(0 + "");
		} else {
			quantityTextTop.setVisibility(View.VISIBLE);
			minusButtonTop.setVisibility(View.VISIBLE);
			quantityText.setVisibility(View.VISIBLE);
			minusButton.setVisibility(View.VISIBLE);
			quantityTextTop.setText(quantity + "");
			quantityText.setText(quantity + "");
		}
	}

	/**
	 * Before details arrive availableQuantity is 0, so a plus press makes currentQuantity 1, and
	 * setQuantity clamps it back to 0 with the stock toast.
	 */
	private void increaseQuantity() {
		currentQuantity++;
		setQuantity(currentQuantity);
	}

	private void decreaseQuantity() {
		currentQuantity--;
		setQuantity(currentQuantity);
	}

	/**
	 * getY is only meaningful after layout, which has normally happened by the time the window
	 * gains focus. Both values are read again on every later focus gain, and the float positions
	 * are truncated to int.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			this.priceLayoutTop = (int) this.priceLayout.getY();
			this.descriptionTop = (int) this.detailLayout.getY();
		}
	}

	/**
	 * Example: descriptionTop 800 and a code text 40 px high give a threshold of 850. At scrollY
	 * 850 or more the title shows the product name and the share and more buttons hide.
	 * Separately, the pinned top bar shows once scrollY reaches priceLayoutTop.
	 */
	@Override
	public void onScrollChanged(int scrollY) {
		if (scrollY >= descriptionTop + 10 + this.codeText.getHeight()) {
			this.titleBarText.setText(this.nameText.getText().toString()
					.trim());
			shareTopButton.setVisibility(View.GONE);
			moreTopButton.setVisibility(View.GONE);
		} else {
			this.titleBarText.setText("商品详情");
			shareTopButton.setVisibility(View.VISIBLE);
			moreTopButton.setVisibility(View.VISIBLE);
		}
		if (scrollY >= this.priceLayoutTop) {
			this.topBar.setVisibility(View.VISIBLE);
		} else {
			this.topBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Clears most view references plus the static scrollView and instance, so static access after
	 * destruction finds null.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.bannerPager = null;
		this.bannerIndicator = null;
		this.nameText = null;
		this.collectButton = null;
		this.priceText = null;
		this.originalPriceText = null;
		this.plusButton = null;
		this.codeText = null;
		this.brandText = null;
		this.specificationText = null;
		this.detailSpecText = null;
		this.backTopButton = null;
		this.titleBarText = null;
		this.shareTopButton = null;
		this.moreTopButton = null;
		this.bottomPriceText = null;
		this.topBar = null;
		this.bottomOriginalPriceText = null;
		this.plusButtonTop = null;
		this.priceLayout = null;
		this.priceLayoutTop = 0;
		this.descriptionTop = 0;
		this.detailLayout = null;
		this.minusButton = null;
		this.quantityText = null;
		this.minusButtonTop = null;
		this.quantityTextTop = null;
		scrollView = null;
		if (instance != null) {
			instance = null;
		}

	}

	/**
	 * Opens the order submission screen with the returned order under the key "orderbean"; this
	 * activity is not finished and stays beneath it.
	 */
	@Override
	public void onOrderCreated(OrderBean orderBean) {
		Intent intent = new Intent(this, Submit_Order_Activity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderbean", orderBean);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Set in onCreate and cleared in onDestroy, giving other code a reference to the live
	 * activity.
	 */
	public static Product_Details_Activity instance = null;

	/**
	 * saveBitmap runs first, so imagePath is set before the share dialog reads it. The shared text
	 * is the product name, or empty before details load.
	 */
	private void share() {

		Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.push);
		saveBitmap(shareBitmap);
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("优选商城");
		if (nameText.getText().toString().length() > 0) {
			oks.setText(nameText.getText().toString());
		} else {
			oks.setText("");
		}
		oks.setImagePath(imagePath);
		oks.setSiteUrl("www.shop.example");
		oks.setUrl("www.shop.example");
		oks.setSite(getString(R.string.app_name));
		oks.show(this);

	}

	/**
	 * The file is named by the current millisecond. If that file already exists, nothing is
	 * written but imagePath still points to it. Any failure is printed and leaves imagePath null,
	 * and share passes that null on.
	 */
	private void saveBitmap(Bitmap bm) {
		try {
			String path = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(getApplicationContext(),
					getCacheDir().getPath() + "/Image").getPath();
			String imageName = System.currentTimeMillis() + ".jpg";
			imagePath = path + imageName;
			File f = new File(imagePath);
			if (!f.exists()) {
				f.createNewFile();
				FileOutputStream out = new FileOutputStream(f);
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
			}
		} catch (Throwable e1) {
			e1.printStackTrace();

			imagePath = null;
		}
	}

	/**
	 * Reads BaseApplication.cartQuantity at call time and applies the same badge rule as
	 * onProductDetailsLoaded; it does nothing when cartBadge is null.
	 */
	public void updateCartBadge() {

		if (BaseApplication.cartQuantity > 0) {
			if (cartBadge != null) {
				cartBadge.setVisibility(View.VISIBLE);
				if (BaseApplication.cartQuantity >= 100) {
					cartBadge.setTextSize(8);
					cartBadge.setText("99+");
				} else {
					cartBadge.setTextSize(10);
					cartBadge.setText(BaseApplication.cartQuantity + "");
				}
			}
		} else {
			if (cartBadge != null) {
				cartBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Back first closes an open CartPopup and clears its static reference, and only finishes when
	 * no popup is showing. The method returns false for every key, back included.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (CartPopup.instance != null && CartPopup.instance.isShowing()) {
				CartPopup.instance.dismiss();
				CartPopup.instance = null;
			} else {
				finish();
			}
		}
		return false;
	};

}
