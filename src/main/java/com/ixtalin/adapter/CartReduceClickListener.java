/*
 * Handles the reduce button on a ProductListAdapter row for a product already in the cart and a
 * logged-in user. When one unit is left, it asks the adapter to show its delete dialog. Otherwise
 * it lowers the shared cartCount by one, shows it, and sends a one-unit reduce request whose
 * CartReduceCallback applies the result. The adapter fields cartCount, availableStock and
 * requestedQuantity carry values from here to the callback.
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

class CartReduceClickListener implements View.OnClickListener {

    final ProductListAdapter parent;

    private final int position;

    CartReduceClickListener(ProductListAdapter adapter,int position) {
        this.parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // A tap on a product with zero in the cart does nothing, not even the login check.
        if((parent.products.get(position)).getCartQuantity()>0) {

            if (BaseApplication.isLoggedIn()) {

                parent.cartCount = (parent.products.get(position)).getCartQuantity();
                parent.availableStock = (parent.products.get(position)).getStock();

                // With one unit left, reducing would reach zero, so removal goes through the
                // adapter's dialog instead of a request here.
                if (parent.cartCount == 1) {
                    parent.showDeleteHintDialog();   //数量为1时(此时减一等于0)
                } else {
                    // Example: a cart quantity of 4 becomes 3, which is shown and then read back
                    // into requestedQuantity.
                    parent.cartCount -= 1;

                    parent.holder.countView.setText(parent.cartCount + "");

                    if (Integer.parseInt(parent.holder.countView.getText().toString().trim()) > 0) {
                        parent.requestedQuantity = Integer.parseInt((parent.holder.countView.getText()).toString().trim());
                    }

                    // The stock test uses the lowered count: with stock 2 and a new count of 3,
                    // the stock toast is shown, no request is sent, and the row keeps showing 3.
                    if (parent.availableStock >= parent.requestedQuantity) {
                        CartRequest cartItem = new CartRequest();

                        cartItem.setUserId(Integer.parseInt(BaseApplication.getUid()));
                        cartItem.setIpAddress(IpAddressUtils.getLocalIpAddress());

                        cartItem.setDeviceId(DateUtils.getDeviceName(parent.context));
                        // This request sets no inventory id, while the add request does.
                        cartItem.setProductCode(String.valueOf((parent.products.get(position)).getProductCode()));
                        cartItem.setQuantity(1);

                        parent.http.setCartCallback(new CartReduceCallback(CartReduceClickListener.this,position));

                        parent.http.reduceCart(cartItem);

                    } else {
                        ToastUtils.showToast(parent.context, "当前库存为" + parent.availableStock + "件,请修改商品数量!");
                    }
                }
            } else {
                // Logged-out users get a toast and are sent to the login screen.
                ToastUtils.showToast(parent.context, "您还没有登录,请先登录!");
                parent.context.startActivity(new Intent(parent.context, Login_Activity.class));
            }
        }
    }
}
