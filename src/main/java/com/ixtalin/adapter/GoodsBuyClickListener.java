/*
 * On a buy-button tap, builds a one-unit CartRequest for the tapped goods item. The request
 * carries the user id, local IP, device name and current inventory id, and is sent through a new
 * ApiClient. GoodsBuyCallback then updates the global totals.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;

class GoodsBuyClickListener implements View.OnClickListener {
    final GoodsAdapter parent;

    private final int position;

    GoodsBuyClickListener(GoodsAdapter adapter,int position) {
        this.parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        ApiClient apiClient =new ApiClient(parent.context);

        CartRequest cartItem = new CartRequest();

        // Integer.parseInt throws NumberFormatException if the uid is null or not numeric.
        cartItem.setUserId(Integer.parseInt(BaseApplication.getUid()));
        cartItem.setIpAddress(IpAddressUtils.getLocalIpAddress());

        cartItem.setDeviceId(DateUtils.getDeviceName(parent.context));
        cartItem.setProductCode(String.valueOf(parent.goods.get(position).getProductCode()));

        cartItem.setInventoryId(BaseApplication.inventoryId);

        cartItem.setQuantity(1);

        // The callback is registered before addToCart so the response has a listener.
        apiClient.setCartCallback(new GoodsBuyCallback(GoodsBuyClickListener.this, position));

        apiClient.addToCart(cartItem);
    }
}
