/*
 * Collects the values sent when an order is submitted: who is buying and from where, which order,
 * inventory and product are involved, how payment and purchase are typed, the pickup time, a note,
 * the quantity and the delivery address id. Numeric ids and type codes are ints that default to 0
 * when unset. The quantity and other texts are Strings that default to null. toString builds a
 * one-line summary of the values.
 */
package com.ixtalin.Bean;

public class SubmitOrderPostBean {

    private int accountId;
    private String fromIp;
    private String fromPcName;
    private String inventoryId;
    private String orderCode;

    private int channelPayType;
    private int buyType;
    private String productCode;
    private String preordainTime;
    private String note;
    /**
     * Kept as a String, unlike the other counts and ids, so it must be parsed before any
     * arithmetic; Integer.parseInt("3") gives 3, while empty text throws NumberFormatException.
     */
    private String quantity;
    private int addressId;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setFromPcName(String fromPcName) {
        this.fromPcName = fromPcName;
    }

    public void setChannelPayType(int channelPayType) {
        this.channelPayType = channelPayType;
    }


    public String getFromPcName() {
        return fromPcName;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getChannelPayType() {
        return channelPayType;
    }

    public void setPreordainTime(String preordainTime) {
        this.preordainTime = preordainTime;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    public String getPreordainTime() {
        return preordainTime;
    }

    public String getNote() {
        return note;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getAddressId() {
        return addressId;
    }

    /**
     * The text covers every field except addressId, so logs from it do not show the address.
     */
    @Override
    public String toString() {
        // The text starts with the label Submit_Order_Post_Bean and uses capitalised names such as
        // AccountID, not the class or field names. Unset String fields print as null, so a fresh
        // bean shows "FromIp=null".
        return "Submit_Order_Post_Bean [AccountID=" + accountId + ", FromIp="
                + fromIp + ", FromPcName=" + fromPcName + ", InventoryID=" + inventoryId
                + ", OrderCode=" + orderCode + ", ChannelPayType="
                + channelPayType + ", BuyType=" + buyType + ", ProductCode="
                + productCode + ", PreordainTime=" + preordainTime
                + ", Note=" + note
                + ", Quantity=" + quantity + "]";
    }
}
