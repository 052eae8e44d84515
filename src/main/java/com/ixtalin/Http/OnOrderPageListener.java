/*
 * Delivers one loaded page of orders together with the total page count.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;

import java.util.List;

/**
 * 订单翻页回调
 */
public interface OnOrderPageListener {
    void onOrderPageLoaded(List<Sumit_Affirm_Order_Bean> newOrders, int totalPage);
}
