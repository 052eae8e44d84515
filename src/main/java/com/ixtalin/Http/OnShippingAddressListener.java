/*
 * Two-method callback: one method receives a list of ShippingAddressBean, and the other signals a
 * deletion without any data.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.ShippingAddressBean;

import java.util.List;

/**
 * 收货地址列表回调
 */
public interface OnShippingAddressListener {
    void onAddressesLoaded(List<ShippingAddressBean> addresses);

    void onAddressDeleted();
}
