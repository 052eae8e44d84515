/*
 * Holds the created order's header, contact, delivery and money fields together with its product
 * lines for the order screen. Amounts such as realTotalAmt and preferentialAmt stay text as
 * received, and the coordinates are doubles that have setters only. The orderDetails list is held
 * by reference: setOrderDetails stores the given list and getOrderDetails returns that same list.
 */
package com.ixtalin.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A created order awaiting submission (CreateOrder reply). It travels to the order screen under
 * the "orderbean" extra, so it is Serializable. inventoryId is filled only for buy-now orders.
 */
public class OrderBean implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after fields change.
     */
    private static final long serialVersionUID = 7072127325307858715L;

    private String address; // 收货地址
    private int addressId; // 地址ID
    /**
     * Longitude (J) and latitude (W) of the delivery address, stored as doubles and written only
     * through their setters.
     */
    private double jCoordinate; // 经度
    private double wCoordinate; // 纬度
    private String channelPayTypeName; // 支付方式
    private String inOrderDate; // 提货日期
    /**
     * Whether the order is a reservation, kept as the server's text flag rather than a boolean.
     */
    private String isPreordain; // 是否预定
    private String linkName; // 联系人
    /**
     * Serializing the order also serializes this list and every item in it, so the list and its
     * element type must be Serializable too, or writing the extra throws NotSerializableException.
     */
    private List<CreateOrder_ProductList_Bean> orderDetails; // 订单详情集合
    private String mobile; // 联系电话
    private String note; // 订单备注
    private String orderCode; // 订单编号
    private String orderStatusName; // 订单状态
    private String payStatusName; // 支付状态
    /**
     * The discount and the actual total are money values held as text, so any arithmetic must
     * parse them first.
     */
    private String preferentialAmt; // 优惠金额
    /**
     * Pickup time slot. Like inOrderDate, isPreordain, orderStatusName and payStatusName, it has
     * only a setter, so the class stores it without reading it back.
     */
    private String preordainTime; // 提货时间段
    private String realTotalAmt; // 实际金额
    private String shopName; // 店铺名称
    private String inventoryId; // 门店ID

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setJCoordinate(double jCoordinate) {
        this.jCoordinate = jCoordinate;
    }

    public void setWCoordinate(double wCoordinate) {
        this.wCoordinate = wCoordinate;
    }

    public String getChannelPayTypeName() {
        return channelPayTypeName;
    }

    public void setChannelPayTypeName(String channelPayTypeName) {
        this.channelPayTypeName = channelPayTypeName;
    }

    public void setInOrderDate(String inOrderDate) {
        this.inOrderDate = inOrderDate;
    }

    public void setIsPreordain(String isPreordain) {
        this.isPreordain = isPreordain;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public List<CreateOrder_ProductList_Bean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<CreateOrder_ProductList_Bean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getPreferentialAmt() {
        return preferentialAmt;
    }

    public void setPreferentialAmt(String preferentialAmt) {
        this.preferentialAmt = preferentialAmt;
    }

    public void setPreordainTime(String preordainTime) {
        this.preordainTime = preordainTime;
    }

    public String getRealTotalAmt() {
        return realTotalAmt;
    }

    public void setRealTotalAmt(String realTotalAmt) {
        this.realTotalAmt = realTotalAmt;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }
}
