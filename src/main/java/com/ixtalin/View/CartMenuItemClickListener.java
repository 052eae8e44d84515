/*
 * Handles swipe-menu taps on cart rows. position picks the CartItem from the same list the adapter
 * shows, and index picks the action. Index 0 sends a collect request with the user id, local IP,
 * device name and product code. Index 1 stores the row in popup.pendingPosition and asks for that
 * row's deletion, which CartPopup.onCartItemDeleted later removes. Both need a non-empty uid and
 * an ApiClient; other indices are ignored.
 */
package com.ixtalin.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CollectRequest;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItemClickListener;

import java.util.List;

class CartMenuItemClickListener implements SwipeMenuItemClickListener {

	final CartPopup popup;
	CartMenuItemClickListener(CartPopup cartPopup, List data){
	    this.popup = cartPopup;
	    this.items=data;
	}
	private final List items;
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index)
		{
		// 收藏
		case 0:
			if(!BaseApplication.getUid().equals("")&&popup.cartApi!=null)
			{
				CollectRequest collectRequest=new CollectRequest();
				collectRequest.setUserId(Integer.parseInt(BaseApplication.getUid()));
				collectRequest.setIpAddress(IpAddressUtils.getLocalIpAddress());
				collectRequest.setDeviceId(DateUtils.getDeviceName(popup.context));
				collectRequest.setProductCode(((CartItem) items.get(position)).getProductCode());
				popup.cartApi.collectProduct(collectRequest);
			}
		break;
		// 删除
		case 1:
	     	if(!BaseApplication.getUid().equals("")&&popup.cartApi!=null)
			{
				popup.pendingPosition=position;
				int cartId=((CartItem) items.get(position)).getCartId();
				int accountId=0;
				// Delete type 1 removes one row by cartId with account 0; the clear-all listener
				// instead sends type 2 with cartId 0 and the account id.
				int deleteType=1;
				popup.cartApi.deleteCart(cartId,accountId,deleteType);
			}	
		break;
		default:
		break;
		}
		
	}
	

}
