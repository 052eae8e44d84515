/*
 * Carries the account, device, shop and product data for a single-product order. The setters use
 * app-side names for the account, IP and device fields, while the getters expose the request's own
 * names.
 */
package com.ixtalin.Bean;

/**
 * Request body for creating an order at once from the product page (CreateOrder, buy now).
 */
public class CreateOrderBean {

    private int accountId; // 帐户ID
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    /**
     * Shop the product is bought from; it stays null until setInventoryId is called.
     */
    private String inventoryId; // 门店ID
    /**
     * The buy type is an int code chosen by the caller; it defaults to 0 when never set.
     */
    private int buyType; // 购买类型
    private String productCode; // 产品编号
    /**
     * Number of units ordered, stored exactly as passed to setQuantity.
     */
    private int quantity; // 购买数量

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

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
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
}
