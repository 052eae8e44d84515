/*
 * Positive-button handler for the cancel-order confirmation. It captures the user id, IP, device
 * id, order code and status when the dialog is built, and on click sends the cancellation through
 * the adapter's shared client.
 */
package com.ixtalin.adapter;

import android.content.DialogInterface;

class CancelOrderClickListener implements DialogInterface.OnClickListener {
    final OrderListAdapter host;

    private final int userId;
    private final String ip;

    private final String deviceId;

    private final String orderCode;

    private final String status;

    CancelOrderClickListener(OrderListAdapter host, int userId, String ip, String deviceId, String orderCode, String status) {
        this.host = host;
        this.userId = userId;
        this.ip = ip;
        this.deviceId = deviceId;
        this.orderCode = orderCode;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Registered before the request is sent so the reply goes to a callback that knows this
        // order.
        this.host.client.setCancelOrderCallback(new CancelOrderCallback(this, this.orderCode, this.status));
        this.host.client.cancelOrder(this.userId, this.ip, this.deviceId, this.orderCode);
    }
}
