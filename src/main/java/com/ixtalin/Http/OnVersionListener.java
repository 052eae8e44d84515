/*
 * Single-method callback that receives a download url, a version code and a note, all as strings.
 */
package com.ixtalin.Http;

public interface OnVersionListener {
    void onVersionLoaded(String downloadUrl, String versionCode, String note);
}
