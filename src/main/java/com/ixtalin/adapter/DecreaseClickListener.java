/*
 * Handles the minus button of one cart row. A quantity of 1 only shows the minimum-quantity
 * dialog. Otherwise, for a signed-in user, it sends a request to remove one unit and registers
 * DecreaseCallback to apply the result.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;

class DecreaseClickListener implements View.OnClickListener {
    final CartAdapter host;

    private final int position;

    DecreaseClickListener(CartAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.host.cartCount = this.host.items.get(this.position).getQuantity();
        if(this.host.cartCount == 1) {
            this.host.showMinQuantityDialog();
        } else if((this.host.items.get(this.position).getQuantity() > 0 || this.host.items.get(this.position).getQuantity() == 0) && !BaseApplication.getUid().equals("")) {
            --this.host.cartCount;
            CartRequest item = new CartRequest();
            item.setUserId(Integer.parseInt(BaseApplication.getUid()));
            item.setIpAddress(IpAddressUtils.getLocalIpAddress());
            item.setDeviceId(DateUtils.getDeviceName(this.host.context));
            item.setProductCode(this.host.items.get(this.position).getProductCode() + "");
            // One unit is removed per click; this is not the new total.
            item.setQuantity(1);
            this.host.http.reduceCart(item);
            this.host.http.setCartCallback(new DecreaseCallback(this, this.position));
        }

    }
}
