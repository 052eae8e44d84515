package com.ixtalin.Http;

import com.ixtalin.Bean.CategoryTreeBean;

import java.util.List;

/**
 * 分类的列表
 */
public interface OnCartListListener {
    public void onCartListLoaded(List<CategoryTreeBean> cartItems);
}
