/*
 * The cart callbacks pass a product code and 1 for an increase or -1 for a decrease.
 */
package com.ixtalin.adapter;

public interface QuantityChangeListener {
   public void onQuantityChanged(String code, int quantityDirection );
}
