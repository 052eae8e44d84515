/*
 * Holds one cart row. Its setters follow the field names, but several getters use shorter ones:
 * getName, getPrice, getCartId and getStock. The account, IP and device fields can be written here
 * but not read back.
 */
package com.ixtalin.Bean;

/**
 * One row of the shopping cart (GetListCart). realAmt is the unit price, so a row's total is
 * price times count.
 */
public class CartItem {

    private int accountId; // 帐户ID
    private String productCode; // 产品编号
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String productName; // 产品名称
    private int quantity; // 购买数量
    /**
     * Held as a float, so a price such as 0.1 is stored only approximately. Multiplying by
     * quantity, for example 2.5f times 3 giving 7.5f, keeps whatever rounding error the price
     * already has.
     */
    private float realAmt; // 单价
    private int shoppingCarId; // 购物车ID
    /**
     * Nothing here keeps quantity at or below this stock figure.
     */
    private int availableQuantity; // 库存数量

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public void setFromPcName(String fromPcName) {
        this.fromPcName = fromPcName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setRealAmt(float realAmt) {
        this.realAmt = realAmt;
    }

    public float getPrice() {
        return realAmt;
    }

    public void setShoppingCarId(int shoppingCarId) {
        this.shoppingCarId = shoppingCarId;
    }

    public int getCartId() {
        return shoppingCarId;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public int getStock() {
        return availableQuantity;
    }
}
