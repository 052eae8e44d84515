/*
 * Delivers a loaded product details bean; no success flag is passed.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.Product_Details_Bean;

/**
 * 商品详情列表
 */
public interface OnProductDetailsListener {
    public void onProductDetailsLoaded(Product_Details_Bean pb);
}
