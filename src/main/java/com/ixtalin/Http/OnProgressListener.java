package com.ixtalin.Http;

public interface OnProgressListener {
    public void onProgress(int bytesWritten, int totalSize);
}
