package com.ixtalin.Http;

import com.ixtalin.Bean.OrderSubmitInfo;

import java.util.List;

/**
 * 订单列表数据回调
 */
public interface OnOrderListListener {
    void onOrderListLoaded(List<OrderSubmitInfo> orders);

    void onOrderListEmpty();
}
