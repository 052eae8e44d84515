/*
 * On a click by a logged-in user, builds a cart-list request from the stored user id, the level
 * type and, if set, the shared inventory id. It then issues the request through the fragment's API
 * client, with a CartListLoadCallback bound to this listener.
 */
package com.ixtalin.Activity;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CartListRequestBean;

class HomeCartClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    HomeCartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (BaseApplication.isLoggedIn()) {
            //购物车附属方法
                CartListRequestBean request = new CartListRequestBean();
                // Integer.parseInt throws NumberFormatException for a non-numeric id; isLoggedIn
                // only ensures the id is non-empty.
                request.setUserId(Integer.parseInt(BaseApplication.getUid()));
                request.setLevelType(BaseApplication.getLevelType());
                if (BaseApplication.inventoryId != null) {
                    request.setInventoryId(BaseApplication.inventoryId);
                }

                if(fragment.apiClient!=null) {
                    // The callback is registered before getCartList is called.
                    fragment.apiClient.setCartListCallback(new CartListLoadCallback(this));
                    fragment.apiClient.getCartList(request);
                }
        }
    }
}
