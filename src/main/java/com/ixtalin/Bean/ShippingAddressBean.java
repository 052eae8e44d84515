/*
 * Holds one address with its contact, shop and delivery links, default flag and coordinates.
 * Coordinates stay text: getLongitude returns jCoordinate and getLatitude returns wCoordinate.
 * Gender is kept twice, as the numeric code sex and the shown sexName; sex has no getter here, and
 * neither do deliveryId, inventoryId or isDefault.
 */
package com.ixtalin.Bean;

import java.io.Serializable;

/**
 * One saved shipping address of the address list (GetListAddress). It is Serializable so that an
 * address travels whole in an intent extra.
 */
public class ShippingAddressBean implements Serializable {
    private String name; // 联系人
    private int addressId; // 地址ID
    private String address; // 收货地址
    private int accountId; // 帐户ID
    private String deliveryId; // 配送ID
    /**
     * The detailed address is a separate field from address; each getter returns its own field as
     * stored, without joining the two.
     */
    private String detailedAddress; // 详细地址
    private String inventoryId; // 门店ID
    /**
     * The default flag is kept as the server's text rather than a boolean.
     */
    private String isDefault; // 是否默认
    private String mobile; // 联系电话
    private String sexName; // 性别
    /**
     * Longitude and latitude stay strings, so they round-trip unchanged; they must be parsed
     * before any numeric use.
     */
    private String jCoordinate; // 经度
    private String wCoordinate; // 纬度

    /**
     * Numeric gender code, set apart from the display text in sexName; nothing here keeps the two
     * in step.
     */
    private int sex; // 性别代码

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }


    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getSexName() { return sexName; }

    public void setSexName(String sexName) { this.sexName = sexName; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getLongitude() {
        return jCoordinate;
    }

    public void setJCoordinate(String jCoordinate) {
        this.jCoordinate = jCoordinate;
    }

    public String getLatitude() {
        return wCoordinate;
    }

    public void setWCoordinate(String wCoordinate) {
        this.wCoordinate = wCoordinate;
    }
}
