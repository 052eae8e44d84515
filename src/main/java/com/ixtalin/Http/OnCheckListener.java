package com.ixtalin.Http;

public interface OnCheckListener {
    void onChecked(boolean isChecked);
}
