/*
 * Single-method callback that receives a list of StoreLocation objects.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.StoreLocation;

import java.util.List;

public interface OnShopListListener {

    public void onShopListLoaded(List<StoreLocation> shops);
}
