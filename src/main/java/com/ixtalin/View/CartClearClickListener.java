package com.ixtalin.View;

import android.view.View;

import com.ixtalin.Base.BaseApplication;

class CartClearClickListener implements View.OnClickListener {

	final CartPopup popup;
	CartClearClickListener(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	/**
	 *
	 * 删除购物车中的全部商品
	 * 
	 */
	@Override
	public void onClick(View v) {
		if(popup.cartApi!=null&&!BaseApplication.getUid().equals(""))
		{
			// Set before the request so the delete result clears the whole cart. parseInt below
			// needs a numeric user id.
			popup.clearingAll=true;
			// The result removes the row at pendingPosition first; a row an earlier delete pointed
			// at may be gone by now.
			popup.pendingPosition=0;
			int cartId=0;
			int accountId=Integer.parseInt(BaseApplication.getUid());
			int deleteType=2;
			popup.cartApi.deleteCart(cartId,accountId,deleteType);
		}
	}

}
