package com.ixtalin.Bean;

import java.io.Serializable;

/**
 * Order summary. It implements Serializable without a fixed serialVersionUID, so any field change
 * alters the default id and earlier serialized forms no longer load.
 */
public class OrderSubmitInfo implements Serializable {
    private String orderCode; // 订单编号 
    private int orderStatus; //  订单状态
    /**
     * payStatusName is display text, while orderStatus is a numeric code.
     */
    private String payStatusName; //订单状态
    /**
     * channelPayType is a numeric code, unlike the payment-type name strings the other order beans
     * hold.
     */
    private int channelPayType; // 支付方式
    private String address; // 收货地址
    private String linkName; // 联系人
    private String mobile; // 联系电话
    private String note; // 订单备注
    private String shopName; // 店铺名称
    private String shopPhone; // 店铺电话
    private String inOrderDate; //  提货日期
    private String preordainTime; //提货时间段

    /**
     * isPreordain is an int flag here, as in Sumit_Affirm_Order_Bean.
     */
    private int isPreordain; // 是否预定

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getChannelPayType() {
        return channelPayType;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public void setChannelPayType(int channelPayType) {
        this.channelPayType = channelPayType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsPreordain(int isPreordain) {
        this.isPreordain = isPreordain;
    }

    public String getPayStatusName() { return payStatusName; }

    public void setPayStatusName(String payStatusName) { this.payStatusName = payStatusName; }

    public String getShopPhone() { return shopPhone; }

    public void setShopPhone(String shopPhone) { this.shopPhone = shopPhone; }

    public String getShopName() { return shopName; }

    public void setShopName(String shopName) { this.shopName = shopName; }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getInOrderDate() {
        return inOrderDate;
    }

    public void setInOrderDate(String inOrderDate) {
        this.inOrderDate = inOrderDate;
    }

    public String getPreordainTime() {
        return preordainTime;
    }

    public void setPreordainTime(String preordainTime) {
        this.preordainTime = preordainTime;
    }

    public int getAddressId() { return orderStatus; }

    public String getLatitude() { return preordainTime; }

    public String getLongitude() { return inOrderDate; }
}
