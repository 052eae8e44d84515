/*
 * Single-method callback that hands one OrderBean to its implementer.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.OrderBean;

public interface OnOrderCreatedListener {
    void onOrderCreated(OrderBean order);
}
