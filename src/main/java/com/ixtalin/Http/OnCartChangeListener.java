/*
 * Reports the cart's new amount and quantity after a change.
 */
package com.ixtalin.Http;

public interface OnCartChangeListener {
    public void onCartChanged(int cartAmount, int cartQuantity);
}
