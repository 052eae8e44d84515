/*
 * Cart popup that lists CartItem rows with swipe actions and updates the app-wide totals in
 * BaseApplication after deletes. The constructor only stores its arguments and sets the static
 * instance. show then inflates the layout, sizes and places the window by displayMode, binds the
 * list and fills in the totals. bindItems creates a new ApiClient with this popup as its cart-list
 * listener, and submitCart adds it as the order listener. A single delete passes its row through
 * pendingPosition, and an emptied cart goes through clearCart, which releases the popup, zeroes
 * the totals and asks HomeFragment to reload.
 */
package com.ixtalin.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalin.R;
import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Activity.Product_Details_Activity;
import com.ixtalin.Activity.Submit_Order_Activity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnCartItemsListener;
import com.ixtalin.Http.OnOrderCreatedListener;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ScreenUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenuListView;
import com.ixtalin.View.Swipemenulistview.XListViewListener;
import com.ixtalin.adapter.CartAdapter;
import com.ixtalin.adapter.QuantityChangeListener;

import java.util.List;

public class CartPopup extends PopupWindow implements OnCartItemsListener,OnOrderCreatedListener,XListViewListener,QuantityChangeListener {

	private View contentView;
	Context context;
	private ColorDrawable backgroundDrawable;
	private View anchorView;
	private int displayMode;
	private LinearLayout listContainer;
	private TextView totalPriceText;
	private Button checkoutButton;
	private RelativeLayout bottomBar;
	private TextView badgeText;
	private LinearLayout clearAllLayout;
	private SwipeMenuListView listView;
	private TextView totalCountText;
	/**
	 * Aliases the list given to bindItems; release clears it and sets this field to null, but only
	 * when it holds at least one row.
	 */
	private List<CartItem> items=null;
	private CartAdapter adapter = null;
	ApiClient cartApi;
	/**
	 * Set by the clear-all listener before its request and reset to false by bindItems. While it
	 * is true, onCartItemDeleted does not recount the remaining rows.
	 */
	boolean clearingAll;
	/**
	 * Holds the last constructed popup; each constructor call overwrites it.
	 */
	public static CartPopup instance=null;
	/**
	 * Row index that the next delete result removes; the swipe delete sets it and clear-all resets
	 * it to 0.
	 */
	int pendingPosition;

	/**
	 * 构造函数 参数一  上下文 参数二  链接VIEW 用于定位 参数三  显示方式(1或2)
	 */
	public CartPopup(Context context, View anchorView,int displayMode) {
		this.context=context;
		this.anchorView=anchorView;
		this.displayMode=displayMode;
		// 获得对象的唯一实例
		instance=this;
	

	}
	
    /**
     *
     * 显示购物车弹框 
     * 
     */
	public void show(List<CartItem> cartItems)
	{
		// A fresh layout is inflated on each call, so views from an earlier show are replaced.
		contentView= LayoutInflater.from(context).inflate(R.layout.cart_popup, null);
		listContainer=(LinearLayout) contentView.findViewById(R.id.container_list);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listContainer.getLayoutParams();
		// For example, a screen 1920 px tall gives 1920/2 + 100 = 1060 px.
		params.height = ScreenUtils.getScreenHeight(context)/2+100; // 列表容器的高度为屏幕高度的一半加100
		listContainer.setLayoutParams(params);
		bottomBar=(RelativeLayout) contentView.findViewById(R.id.bottom_bar);
		totalPriceText=(TextView) contentView.findViewById(R.id.title_price);
		badgeText=(TextView) contentView.findViewById(R.id.badge_text);
		clearAllLayout=(LinearLayout) contentView.findViewById(R.id.clear_all_layout);
		listView = (SwipeMenuListView) contentView.findViewById(R.id.listView);
		totalCountText=(TextView) contentView.findViewById(R.id.cart_title_text);
		listView.setPullLoadEnable(true); 
		listView.setXListViewListener(this);
		checkoutButton=(Button) contentView.findViewById(R.id.btn_checkout);
		setContentView(contentView);
		// 设置PopupWindow的宽度和高度
		 setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		  // Mode 1 fills the space above the anchor: screen height minus the anchor's height and
		  // the status bar, e.g. 1920 − 150 − 75 = 1695, with 140 px more taken off when the
		  // device name contains one of the listed model strings. A mode other than 1 or 2 sets no
		  // height here.
		  if(displayMode==1)
		  {
			  String phoneType=DateUtils.getDeviceName(context);
			  if(phoneType.contains("MX4")||phoneType.contains("MX3")||phoneType.contains("MX5"))
			  {
				  setHeight(ScreenUtils.getScreenHeight(context) - anchorView.getHeight()-ScreenUtils.getStatusBarHeight(context)-140);
			  }
			  else{
		          setHeight(ScreenUtils.getScreenHeight(context) - anchorView.getHeight()-ScreenUtils.getStatusBarHeight(context));   
			  }	  
		  }
		  else if(displayMode==2)
		  {
			  // Mode 2 uses the full screen height, again 140 px less for those device names.
			  String phoneType=DateUtils.getDeviceName(context);
			  if(phoneType.contains("MX4")||phoneType.contains("MX3")||phoneType.contains("MX5"))
			  {
				  setHeight(ScreenUtils.getScreenHeight(context)-140);
			  }
			  else
			  {
				  setHeight(ScreenUtils.getScreenHeight(context));
			  }
		  }
		  // 添加背景色 
		  backgroundDrawable=new ColorDrawable(context.getResources().getColor(R.color.color_balck_transparent));
		  setBackgroundDrawable(backgroundDrawable);
		  // 不获取焦点
		  setFocusable(false);
		  // 点击外部不消失
		  setOutsideTouchable(false);
		  // 获取控件的位置
		  int[] location = new int[2];
		  // The anchor's top-left corner in screen coordinates, used by both placements below.
		  anchorView.getLocationOnScreen(location);
		  // 在指定位置显示对话框
		  if(displayMode==1)
		  {
			  // The popup's top goes at the anchor's top minus the popup height set above, so its
			  // bottom edge meets the anchor's top, e.g. y = 1845 − 1695 = 150.
			  showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1]-getHeight());
		  }
		  else if(displayMode==2)
		  {
			  // Mode 2 pins the popup to the window's bottom, with the anchor's coordinates used
			  // as offsets from that edge.
			  showAtLocation(anchorView, Gravity.BOTTOM, location[0], location[1]);
		  }	
		  // bindItems uses listView and clearAllLayout, so it must follow the lookups above.
		  bindItems(cartItems);
		  totalCountText.setText("共计"+BaseApplication.cartQuantity+"件商品");
		  // Counts of 100 or more show 99+ in a smaller font: 120 shows 99+ at size 8, while 42
		  // shows 42 at size 10.
		  if(BaseApplication.cartQuantity>=100)
		  {
			  badgeText.setTextSize(8);
			  badgeText.setText("99+");
		  }
		  else
		  {
			  badgeText.setTextSize(10);
			  badgeText.setText(BaseApplication.cartQuantity+"");
		  }
		  
		  // The amount is turned into text and passed through DateUtils.formatMoney before the ￥
		  // sign is added.
		  totalPriceText.setText("￥"+ DateUtils.formatMoney(BaseApplication.cartAmount+""));
		  // Tapping the bottom bar releases the popup; the checkout button submits the cart.
		  bottomBar.setOnClickListener(new CartCloseClickListener(this));
		  checkoutButton.setOnClickListener(new CartSubmitClickListener(this));
		  // 响应返回键
		  contentView.setOnKeyListener(new CartKeyListener(this));
		
	}
	
    // 释放资源
	public void release()
	{
		// After this the view fields are null, so refreshList, onQuantityChanged and
		// onCartItemDeleted need a new show before they run again.
		dismiss();
		bottomBar=null;
		totalPriceText=null;
		badgeText=null;
		clearAllLayout=null;
		listView=null;
		totalCountText=null;
		checkoutButton=null;
		// 释放主列表集合的内存
		if(items!=null&&items.size()>0)
		{
			// Clearing empties the list object itself, which the adapter and the menu listener
			// also hold.
			items.clear();
			items=null;		
		}
	}
	
    /**
     *
     * 提交购物车生成订单 
     * 
     */
	protected void submitCart()
	{
		// Sends nothing unless bindItems has created an ApiClient, the app-wide count is above 0
		// and a user is logged in.
		if(cartApi!=null&&BaseApplication.cartQuantity>0&&BaseApplication.isLoggedIn())
		{
			//发送请求
			int accountId=Integer.parseInt(BaseApplication.getUid());
			String ip=IpAddressUtils.getLocalIpAddress();
		    String device=DateUtils.getDeviceName(context);
		    // A null inventoryId is replaced with the default before sending, and the default is
		    // kept for later calls.
		    if( BaseApplication.inventoryId==null)
		    {
		    	BaseApplication.inventoryId="1036";
		    }
		    String inventoryId=BaseApplication.inventoryId;
			// The created order comes back to onOrderCreated; isCartOrder is set to true before
			// the request goes out.
			cartApi.setOrderCallback(this);
			BaseApplication.isCartOrder=true;
		    cartApi.createOrderFromCart(accountId, ip, device, inventoryId);	
		}
	}	

	/**
	 * 将数据绑定到列表中 参数一 数据集合
	 */
	private void bindItems(List<CartItem> cartItems) 
	{
		// 网络请求类初始化
		cartApi=new ApiClient(context);
		// Each bind replaces the ApiClient and sets this popup as its cart-list listener.
		cartApi.setCartListCallback(this);
		// 释放数据适配器的占用的内存
		if(adapter!=null)
		{
			adapter=null;
			
		}
		// Each bind resets clear-all mode, so a flag set before a reload does not carry over.
		clearingAll=false;
		// items aliases cartItems, the same list the adapter and menu listener use, so positions
		// agree across all three.
		items=cartItems;
		adapter=new CartAdapter(context,cartItems);	
		listView.setAdapter(adapter);
		// 响应列表数量修改的接口
		adapter.setQuantityListener(this);
		// 添加列表事件的监听器
		listView.setOnItemClickListener(new CartItemClickListener(this));	
		CartMenuCreator creator=new CartMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new CartMenuItemClickListener(this,cartItems)); 
		listView.setOnSwipeListener(new CartSwipeListener(this)); 
		clearAllLayout.setOnClickListener(new CartClearClickListener(this));
		
	}
	
	/**
	 * Converts dp to pixels for this display's density and truncates: 90 dp at density 2.75 gives
	 * 247.5, cast to 247.
	 */
	int dpToPx(int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
	}

	// 结束列表的刷新和加载
	public void refreshList()
	{
		// Stops both the pull-refresh and the load-more indicators and stamps the current time;
		// nothing is fetched, so onRefresh and onLoadMore only end the gesture.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentDateTime());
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
	 * CartAdapter calls this after a row's count changes. It reads BaseApplication.cartQuantity
	 * and cartAmount as they stand rather than recounting the list, then passes the product code
	 * and count to HomeFragment.
	 */
	@Override
	public void onQuantityChanged(String goodCode, int count) {
		
		totalCountText.setText("共计"+BaseApplication.cartQuantity+"件商品");
		if(BaseApplication.cartQuantity>=100)
		  {
			this.badgeText.setTextSize(8);
			this.badgeText.setText("99+");
		  }
		  else
		  {
			 this.badgeText.setTextSize(10);
			 this.badgeText.setText(BaseApplication.cartQuantity+"");
		  }
		totalPriceText.setText("￥"+ BaseApplication.cartAmount);
		// 更新首页和商品详情页面上购物车的相关信息
		HomeFragment.instance.showCartBadge();
		HomeFragment.instance.updateGoodCount(goodCode, count);
		
		// The details page is updated only while its static instance is non-null.
		if(Product_Details_Activity.instance!=null)
		{
			Product_Details_Activity.instance.updateCartBadge();
		}
	}

	/**
	 * Opens Submit_Order_Activity with the order under the orderbean key, then hides the popup
	 * with dismiss rather than release, so its views and list stay set.
	 */
	@Override
	public void onOrderCreated(OrderBean order) {
	    	   Intent intent =new Intent(context,Submit_Order_Activity.class);
    	       Bundle bundle = new Bundle();
    	       bundle.putSerializable("orderbean", order);
    	       intent.putExtras(bundle);
    	       context.startActivity(intent);
    	       // 隐藏弹框
    	       dismiss();  
	}

	/**
	 * A reloaded list goes through bindItems again, which also replaces the ApiClient and all
	 * listeners.
	 */
	@Override
	public void onCartItemsLoaded(List<CartItem> cartItems) {
		
		bindItems(cartItems);
		
	}

	@Override
	public void onCartItemDeleted() {
		// Handles the result of a single-item delete by removing the row at pendingPosition, which
		// must be a valid index. The test equals pendingPosition >= 0, and the value is 0 until a
		// delete sets it or clearing the cart resets it.
		if(pendingPosition>0||pendingPosition==0)
		{
			int counts=0;
			float prices=0;
			// Before removal, the row's quantity is subtracted from HomeFragment's count for that
			// product; a row with quantity 3 passes −3.
			HomeFragment.instance.updateGoodCount(items.get(pendingPosition).getProductCode(), -items.get(pendingPosition).getQuantity());
			items.remove(pendingPosition);
			// Removing the last row empties the cart: clearCart releases the popup and zeroes the
			// totals, and the home badge is hidden.
			if(items.size()==0)
			{
				clearCart();
				HomeFragment.instance.hideCartBadge();
			}
			else
			{
				// Totals are rebuilt from the remaining rows, each row's price × count in full,
				// so 12.5 × 3 = 37.5 adds 37.5.
				if(items.size()>0&&!clearingAll)
				{
					for(int i=0;i<items.size();i++)
					{
						counts +=items.get(i).getQuantity();
						float itemPrice=items.get(i).getPrice();
						int count=items.get(i).getQuantity();
						float price=itemPrice*count;
						prices +=price;
					}
					// Both totals are overwritten rather than adjusted: rows 2 × 5.0 and 1 × 12.5
					// give a quantity of 3 and an amount of 22.5.
					BaseApplication.cartQuantity=counts;
					BaseApplication.cartAmount=prices;
					HomeFragment.instance.showCartBadge();
					// The adapter redraws from the shared list the row was just removed from.
					adapter.notifyDataSetChanged();
					totalCountText.setText("共计"+BaseApplication.cartQuantity+"件商品");
					badgeText.setTextSize(BaseApplication.cartQuantity>=100?8:10);
					badgeText.setText(BaseApplication.cartQuantity>=100?"99+":BaseApplication.cartQuantity+"");
					totalPriceText.setText("￥"+BaseApplication.cartAmount);
					if(Product_Details_Activity.instance!=null)
					{
						Product_Details_Activity.instance.updateCartBadge();
					}
				}
				else
				{
					// Reached only when rows remain and clearingAll is true; those rows are not
					// recounted, and clearCart resets everything.
					if(this.clearingAll)
					{
						clearCart();
						HomeFragment.instance.hideCartBadge();
					}
				}
			}
		}
		
	}
	// 清空购物车
	public void clearCart()
	{
		// release runs first, so the popup is dismissed and the list emptied before the totals are
		// zeroed.
		release();
		// 将总的金额和数量复位
		BaseApplication.cartAmount=0;
		BaseApplication.cartQuantity=0;
		// 将页码单独设置成1
		HomeFragment.pageIndex=1;
		// HomeFragment rebuilds its query starting from page 1, which is set just above.
		HomeFragment.instance.buildQuery();
		if(Product_Details_Activity.instance!=null)
		{
			Product_Details_Activity.instance.updateCartBadge();
		}
		
	}

}
