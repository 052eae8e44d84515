/*
 * Handles the server reply to an order cancellation started by CancelOrderClickListener, reaching
 * the order list through owner.host. On success it finds the first order whose code matches and
 * either removes it from the list shown in the current tab or relabels it as cancelled, then
 * refreshes the adapter. On failure it only shows a toast.
 */
package com.ixtalin.adapter;

import com.ixtalin.Activity.MainTabFragment;
import com.ixtalin.Activity.ToReceiveOrderFragment;
import com.ixtalin.Activity.UnpaidOrderFragment;
import com.ixtalin.Http.OnResultListener;
import com.ixtalin.Utils.ToastUtils;

class CancelOrderCallback implements OnResultListener {
    final CancelOrderClickListener owner;

    private final String orderCode;

    private final String status;

    CancelOrderCallback(CancelOrderClickListener owner, String orderCode, String status) {
        this.owner = owner;
        this.orderCode = orderCode;
        this.status = status;
    }

    @Override
    public void onResult(boolean success) {
        if(success) {
            ToastUtils.showLongToast(this.owner.host.context, "取消成功");

            try {
                if (this.owner.host.orders != null && this.owner.host.orders.size() > 0) {
                    for (int i = 0; i < this.owner.host.orders.size(); ++i) {
                        if (this.owner.host.orders.get(i).getOrderCode().toString().equals(this.orderCode)) {
                            // The order is removed only when its status and the selected tab match
                            // ("待付款" on tab 1, "等待系统确认" on tab 2); in every other case it stays
                            // and only its status name changes. Emptying the list, e.g. cancelling
                            // the only unpaid order, asks the open fragment to show its empty
                            // state.
                            if (this.status.equals("待付款") && MainTabFragment.currentTab == 1) {
                                this.owner.host.orders.remove(i);
                                if (this.owner.host.orders.size() == 0 && UnpaidOrderFragment.current != null) {
                                    UnpaidOrderFragment.current.showEmptyState();
                                }
                            } else if (this.status.equals("等待系统确认") && MainTabFragment.currentTab == 2) {
                                this.owner.host.orders.remove(i);
                                if (this.owner.host.orders.size() == 0 && ToReceiveOrderFragment.current != null) {
                                    ToReceiveOrderFragment.current.showEmptyState();
                                }
                            } else {
                                this.owner.host.orders.get(i).setOrderStatusName("已取消");
                            }

                            this.owner.host.notifyDataSetChanged();
                            // Removal shifts later indexes, so the loop stops at the first match.
                            break;
                        }
                    }

                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showLongToast(this.owner.host.context, "取消失败,请重试!");
        }
    }
}
