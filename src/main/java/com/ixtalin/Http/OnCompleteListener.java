/*
 * Signals that a task is done, passing neither result nor error.
 */
package com.ixtalin.Http;

public interface OnCompleteListener {
    public void onComplete();
}
