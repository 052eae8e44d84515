package com.ixtalin.Http;

import com.ixtalin.Bean.OrderBean;

public interface OnGoodsDetailListener {
    void onGoodsDetailLoaded(OrderBean goodsDetail);
}
