/*
 * Single-method callback that receives a list of ShopAreaBean objects.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.ShopAreaBean;

import java.util.List;

/**
 * 门店配送区域的列表
 */
public interface OnShopAreaListener {
    public void onShopAreasLoaded(List<ShopAreaBean> areas);
}
