/*
 * Holds the account, device and product for a collect call. Callers fill it through setters named
 * after app concepts (user, IP address, device), while the getters keep the request's own field
 * names.
 */
package com.ixtalin.Bean;

/**
 * Request body for collecting a product (CollectProduct).
 */
public class CollectRequest {

    private int accountId; // 帐户ID
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String productCode; // 产品编号

    public int getAccountId() {
        return accountId;
    }

    /**
     * The user id is stored as accountId; an id that is never set stays 0.
     */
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
