package com.ixtalin.Http;

import com.ixtalin.Bean.StoreLocation;

import java.util.List;

public interface OnGoodsListListener {

    public void onGoodsListLoaded(List<StoreLocation> goodsList);
}
