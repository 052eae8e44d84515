/*
 * Handles the plus button of one cart row, for a signed-in user and a positive quantity only. It
 * raises cartCount and checks the next quantity against the item's stock. It then either sends a
 * one-unit add request with IncreaseCallback registered or shows a stock toast.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.LogUtils;
import com.ixtalin.Utils.ToastUtils;

class IncreaseClickListener implements View.OnClickListener {
    final CartAdapter host;

    private final int position;

    IncreaseClickListener(CartAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.host.cartCount = this.host.items.get(this.position).getQuantity();
        if(this.host.items.get(this.position).getQuantity() > 0 && !BaseApplication.getUid().equals("")) {
            ++this.host.cartCount;
            this.host.stock = this.host.items.get(this.position).getStock();
            // The next quantity is the number shown in the adapter's current holder plus one; if
            // that number is 0 or less, requestedQuantity keeps its earlier value.
            if(Integer.parseInt(this.host.holder.quantityView.getText().toString().trim()) > 0) {
                this.host.requestedQuantity = Integer.parseInt(this.host.holder.quantityView.getText().toString().trim());
                ++this.host.requestedQuantity;
            }

            LogUtils.log("添加成功1=number=" + this.host.cartCount);
            // Example: stock 5 and a shown count of 4 give 5, so the request goes out; a shown
            // count of 5 gives 6 and only the toast appears.
            if(this.host.stock >= this.host.requestedQuantity) {
                CartRequest item = new CartRequest();
                item.setUserId(Integer.parseInt(BaseApplication.getUid()));
                item.setIpAddress(IpAddressUtils.getLocalIpAddress());
                item.setDeviceId(DateUtils.getDeviceName(this.host.context));
                item.setProductCode(this.host.items.get(this.position).getProductCode() + "");
                item.setInventoryId(BaseApplication.inventoryId);
                item.setQuantity(1);
                this.host.http.setCartCallback(new IncreaseCallback(this, this.position));
                this.host.http.addToCart(item);
            } else {
                ToastUtils.showToast(this.host.context, "当前库存为" + this.host.stock + "件,请修改商品数量!");
            }
        }

    }
}
