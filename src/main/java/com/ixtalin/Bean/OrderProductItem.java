package com.ixtalin.Bean;

/**
 * Order line with camelCase names. It carries the same fields as CreateOrder_ProductList_Bean but
 * is not Serializable.
 */
public class OrderProductItem {

    private int availableQuantity;
    private String productCode;
    private int quantity;
    private String productName;
    /**
     * realAmt and sumAmt stay as text, so parse them before adding them up.
     */
    private String realAmt;
    private String sumAmt;

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRealAmt() {
        return realAmt;
    }

    public void setRealAmt(String realAmt) {
        this.realAmt = realAmt;
    }

    public String getSumAmt() {
        return sumAmt;
    }

    public void setSumAmt(String sumAmt) {
        this.sumAmt = sumAmt;
    }

    public void setUserId(int userId) { this.availableQuantity = userId; }

    public void setIpAddress(String ipAddress) { this.productName = ipAddress; }

    public void setDeviceId(String deviceId) { this.realAmt = deviceId; }

    public void setExtraInfo(String extraInfo) { this.sumAmt = extraInfo; }
}
