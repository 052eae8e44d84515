package com.ixtalin.Http;

import com.ixtalin.Bean.MessageBean;

import java.util.List;

public interface OnStoreListListener {
    public void onStoreListLoaded(List<MessageBean> paymentList);
}
