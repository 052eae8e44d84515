/*
 * Callbacks for the cart list being loaded and for an item being deleted.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.CartItem;

import java.util.List;

/**
 * 购物车的列表
 */
public interface OnCartItemsListener {
    public void onCartItemsLoaded(List<CartItem> items);
    public void onCartItemDeleted();
}
