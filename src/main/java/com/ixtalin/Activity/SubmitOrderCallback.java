/*
 * Handles the server's reply to an order submission. A cart order first zeroes the cart totals and
 * refreshes the home fragment. A pay-on-delivery order then closes the product page and this
 * screen and flags the order list, while an online order opens the confirmation screen with the
 * order's real total and code, or shows a toast if no order came back.
 */
package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderSubmitListener;
import com.ixtalin.Utils.ToastUtils;

class SubmitOrderCallback implements OnOrderSubmitListener {
    final Submit_Order_Activity activity;

    SubmitOrderCallback(Submit_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderSubmitted(Sumit_Affirm_Order_Bean orderBean) {
        if (BaseApplication.isCartOrder) {
            BaseApplication.cartAmount = 0.0f;
            BaseApplication.cartQuantity = 0;
            if (HomeFragment.instance != null) {
                HomeFragment.instance.onRefresh();
            }
        }
        // With payOnDelivery set, the confirm step is skipped and the flow heads to the order list.
        if (this.activity.payOnDelivery) {
            BaseApplication.jumpToOrders = true;
            if (Product_Details_Activity.instance != null) {
                Product_Details_Activity.instance.finish();
            }
            this.activity.finish();
        } else if (orderBean == null) {
            ToastUtils.showToast(this.activity, "订单信息为空!");
        } else {
            Intent intent = new Intent(this.activity, Submit_Affirm_Order_Activity.class);
            intent.putExtra("price", orderBean.getRealTotalAmt());
            intent.putExtra("orderid", orderBean.getOrderCode());
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
