/*
 * Single no-argument callback that carries no success flag or result data.
 */
package com.ixtalin.Http;

public interface OnFinishListener {
    public void onFinish();
}
