package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderSubmitListener;
import com.ixtalin.Utils.ToastUtils;

class SubmitOrderCallback implements OnOrderSubmitListener {
    final Submit_Order_Activity outer;

    SubmitOrderCallback(Submit_Order_Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onOrderSubmitted(Sumit_Affirm_Order_Bean orderBean) {
        // Paging state is reset before the home list refreshes, so it reloads from the start.
        if (BaseApplication.isCartOrder) {
            BaseApplication.cartAmount = 0.0f;
            BaseApplication.cartQuantity = 0;
            if (HomeFragment.instance != null) {
                HomeFragment.instance.onRefresh();
            }
        }
        // With pendingFlag set, the confirm step is skipped and the flow heads to the order list.
        if (this.outer.pendingFlag) {
            BaseApplication.jumpToOrders = true;
            if (Product_Details_Activity.instance != null) {
                Product_Details_Activity.instance.finish();
            }
            this.outer.finish();
        } else if (orderBean == null) {
            ToastUtils.showToast(this.outer, "订单信息为空!");
        } else {
            Intent intent = new Intent(this.outer, Submit_Affirm_Order_Activity.class);
            // The confirm screen needs both "price" and "orderid" extras.
            intent.putExtra("price", orderBean.getRealTotalAmt());
            intent.putExtra("orderid", orderBean.getOrderCode());
            this.outer.startActivity(intent);
            this.outer.finish();
        }
    }
}
