/*
 * Single-method callback that reports, as a boolean, whether an order note was saved.
 */
package com.ixtalin.Http;

public interface OnOrderNoteListener {
    void onOrderNoteSaved(boolean isSuccess);
}
