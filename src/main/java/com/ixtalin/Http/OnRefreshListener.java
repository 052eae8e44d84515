package com.ixtalin.Http;

public interface OnRefreshListener {
    void onRefreshStart();
    void onRefreshEnd();
}
