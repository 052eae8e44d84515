package com.ixtalin.Http;

public interface OnToggleListener {
    void onToggled(boolean isChecked);
}
