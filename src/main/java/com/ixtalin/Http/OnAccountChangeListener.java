/*
 * Callbacks for account changes: a completed name update, and logout.
 */
package com.ixtalin.Http;

public interface OnAccountChangeListener {
    void onNameUpdated();
    void onLoggedOut();
}
