package com.ixtalin.Http;

import com.ixtalin.Bean.BannerBean;
import com.ixtalin.Bean.CategoryBean2;
import com.ixtalin.Bean.GoodsBean;

import java.util.List;

/**
 * 订单详情页数据回调
 */
public interface OnOrderDetailsListener {
    void onOrderItemsLoaded(List<BannerBean> items);

    void onOrderStatusLoaded(List<GoodsBean> statusList);

    void onOrderPaymentLoaded(List<CategoryBean2> paymentList);
}
