package com.ixtalin.Http;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;

/**
 * 订单确认回调
 */
public interface OnOrderConfirmListener {
    void onOrderConfirmed(Sumit_Affirm_Order_Bean response);
}
