package com.ixtalin.Http;

public interface OnActionListener {
    void onActionA();
    void onActionB();
    void onActionC();
    void onActionD();
}
