/*
 * Pairs an order code with the new remark text and the account and device sending it. The account,
 * IP and device setters use app-side names, while the getters keep the request's field names.
 */
package com.ixtalin.Bean;

/**
 * Request body for saving an order's remark (ModifyOrderNote).
 */
public class OrderNoteRequest {

    private int accountId; // 帐户ID
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String orderCode; // 订单编号
    private String note; // 订单备注

    public int getAccountId() {
        return accountId;
    }

    public void setUserId(int userId) {
        this.accountId = userId;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setIpAddress(String ipAddress) {
        this.fromIp = ipAddress;
    }

    public String getFromPcName() {
        return fromPcName;
    }

    public void setDeviceId(String deviceId) {
        this.fromPcName = deviceId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getNote() {
        return note;
    }

    /**
     * The note is stored exactly as given: a null note stays null and an empty one stays empty.
     */
    public void setNote(String note) {
        this.note = note;
    }
}
