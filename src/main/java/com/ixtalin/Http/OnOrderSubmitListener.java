/*
 * Delivers the parsed order bean after an order submission.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;

/**
 * 数据提交回调
 */
public interface OnOrderSubmitListener {
    void onOrderSubmitted(Sumit_Affirm_Order_Bean orderResponse);
}
