/*
 * Holds one saved address as plain get/set pairs with no checks or conversion.
 */
package com.ixtalin.Bean;

/**
 * Request body for deleting a saved address (DeletePersonalAddress).
 */
public class AddressDeleteRequest {

    /**
     * Kept as a String here, unlike the int account ids in the phone and cart requests.
     */
    private String accountId; // 帐户ID
    private String name; // 联系人
    private String mobile; // 联系电话
    private String address; // 收货地址
    /**
     * An int, so it reads 0 until setAddressId is called.
     */
    private int addressId; // 地址ID

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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
}
