package com.ixtalin.Http;

import com.ixtalin.Bean.OrderSubmitInfo;

import java.util.List;

/**
 * 收货地址列表回调
 */
public interface OnShippingAddressListener {
    void onAddressesLoaded(List<OrderSubmitInfo> addresses);

    void onAddressDeleted();
}
