/*
 * Callback that receives the text a ConfirmPopup's confirm button carries.
 */
package com.ixtalin.View;

public interface ConfirmCallback {
	void onConfirm(String text);
}
