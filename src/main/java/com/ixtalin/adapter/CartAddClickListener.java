/*
 * Handles a tap on a product row's add button in ProductListAdapter. It raises the shown count by
 * one and checks it against the product's stock. If the user is logged in and stock suffices, it
 * sends a one-unit add request through the adapter's shared http client, with a CartAddCallback
 * bound to the same position. The listener writes into the adapter's quantity, availableStock and
 * requestedQuantity fields, which the callback reads later.
 */
package com.ixtalin.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtalin.Activity.Login_Activity;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Utils.DateUtils;
import com.ixtalin.Utils.IpAddressUtils;
import com.ixtalin.Utils.ToastUtils;

class CartAddClickListener implements View.OnClickListener {
    final ProductListAdapter parent;

    private final int position;

    CartAddClickListener( ProductListAdapter adapter, int position) {
        this.parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The condition holds for any cart quantity that is not negative.
        if (parent.products.get(position).getCartQuantity() > 0 || parent.products.get(position).getCartQuantity() == 0) {

            if (BaseApplication.isLoggedIn()) {
                parent.quantity = (parent.products.get(position)).getCartQuantity();

                parent.quantity += 1;
                parent.availableStock = (parent.products.get(position)).getStock();

                parent.holder.countView.setText(parent.quantity + "");

                // requestedQuantity is read back from the text just set, so it equals quantity,
                // and it changes only when that value is positive.
                if (Integer.parseInt(parent.holder.countView.getText().toString().trim()) > 0) {
                    parent.requestedQuantity = Integer.parseInt((parent.holder.countView.getText()).toString().trim());
                }

                // Example: with stock 5, a count going from 5 to 6 fails this test, so the count
                // is stepped back to 5 and a toast shows the stock.
                if (parent.availableStock >= parent.requestedQuantity) {
                    CartRequest cartItem = new CartRequest();

                    cartItem.setUserId(Integer.parseInt(BaseApplication.getUid()));
                    cartItem.setIpAddress(IpAddressUtils.getLocalIpAddress());
                    cartItem.setDeviceId(DateUtils.getDeviceName(parent.context));
                    cartItem.setProductCode(String.valueOf((parent.products.get(position)).getProductCode()));

                    cartItem.setInventoryId(BaseApplication.inventoryId);

                    // Each tap adds one unit whatever the displayed total; the callback receives
                    // the resulting totals.
                    cartItem.setQuantity(1);

                    // The callback is set before the request so the response is applied to this
                    // row's position.
                    parent.http.setCartCallback(new CartAddCallback(CartAddClickListener.this,position));

                    parent.http.addToCart(cartItem);

                } else {
                    parent.holder.countView.setText(--parent.quantity + "");

                    ToastUtils.showToast(parent.context, "当前库存为" + parent.availableStock + "件,请修改商品数量!");
                }
            } else {
                // Logged-out users are sent to Login_Activity and no count is changed.
                ToastUtils.showToast(parent.context, "您还没有登录,请先登录!");
                parent.context.startActivity(new Intent(parent.context, Login_Activity.class));
            }
        }
    }
}
