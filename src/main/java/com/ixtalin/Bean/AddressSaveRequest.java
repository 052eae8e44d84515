/*
 * Carries one address form as bare fields behind get/set pairs, with no validation, defaults or
 * conversion. Coordinates and the account id stay as text, and sex is held twice: once as an int
 * code and once as a display name.
 */
package com.ixtalin.Bean;

/**
 * Request body for adding or editing a shipping address (AddPersonalAddress,
 * UpdatePersonalAddress). addressId is sent only when editing.
 */
public class AddressSaveRequest {

    /**
     * An int, so an id that was never set reads 0, and nothing here tells that apart from a real
     * 0.
     */
    private int addressId; // 地址ID
    private String accountId; // 帐户ID
    private String mobile; // 联系电话
    private String name; // 联系人
    private String address; // 收货地址
    /**
     * sexName and sex are set separately, and nothing here keeps the name in agreement with the
     * code.
     */
    private String sexName; // 性别
    private String detailedAddress; // 详细地址
    /**
     * Longitude and latitude are stored as text, so no number format or range is enforced here.
     */
    private String jCoordinate; // 经度
    private String wCoordinate; // 纬度
    /**
     * Reads 0 until setSex is called.
     */
    private int sex; // 性别代码

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getSex() {
        return sex;
    }

    public void setJCoordinate(String jCoordinate) {
        this.jCoordinate = jCoordinate;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setWCoordinate(String wCoordinate) {
        this.wCoordinate = wCoordinate;
    }


    public String getJCoordinate() {
        return jCoordinate;
    }

    public String getWCoordinate() {
        return wCoordinate;
    }
}
