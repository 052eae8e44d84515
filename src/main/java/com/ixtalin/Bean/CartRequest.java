/*
 * Carries one add or reduce step for a single product as bare fields. setUserId, setIpAddress and
 * setDeviceId write accountId, fromIp and fromPcName, and the getters keep the field names.
 */
package com.ixtalin.Bean;

/**
 * Request body for adding to or taking from the cart (AddCart, ReduceCart).
 */
public class CartRequest {

    private int accountId; // 帐户ID
    private String productCode; // 产品编号
    /**
     * A plain int with no sign or range check here, so whatever the caller sets, including 0 or a
     * negative number, is kept.
     */
    private int quantity; // 数量
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    /**
     * The store id is held as text, as in the cart list request.
     */
    private String inventoryId; // 门店ID

    public int getAccountId() {
        return accountId;
    }

    public void setUserId(int userId) {
        this.accountId = userId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }
}
