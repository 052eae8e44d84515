package com.ixtalin.Http;

public interface OnThreeStringsListener {
    void onStringsResult(String str1, String str2, String str3);
}
