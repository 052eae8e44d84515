/*
 * Home data arrives through three separate callbacks, one each for banners, goods and price
 * ranges, so each list can be handled on its own.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.BannerBean;
import com.ixtalin.Bean.PriceRangeBean;
import com.ixtalin.Bean.GoodsBean;

import java.util.List;

/**
 * 首页数据回调: banners, goods and price ranges
 */
public interface OnHomeDataListener {
    void onBannersLoaded(List<BannerBean> banners);

    void onGoodsLoaded(List<GoodsBean> goods);

    void onPriceRangesLoaded(List<PriceRangeBean> priceRanges);
}
