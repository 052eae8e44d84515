/*
 * Delivers the loaded list of collected products through one callback.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.CollectBean;

import java.util.List;

/**
 * 收藏的列表
 */
public interface OnCollectListListener {
    public void onCollectListLoaded(List<CollectBean> collects);
}
