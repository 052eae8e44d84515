/*
 * Single-method callback that hands one Sumit_Affirm_Order_Bean to its implementer.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;

/**
 * 订单详情回调
 */
public interface OnOrderInfoListener {
    void onOrderInfoLoaded(Sumit_Affirm_Order_Bean order);
}
