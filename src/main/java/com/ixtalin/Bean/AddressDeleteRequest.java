package com.ixtalin.Bean;

/**
 * Request body for deleting a saved address (DeletePersonalAddress). The delete menu fills it
 * through its own setter names: index is the account id, orderCode the contact name and linkName
 * the address text.
 */
public class AddressDeleteRequest {

    private String accountId; // 帐户ID
    private String name; // 联系人
    private String mobile; // 联系电话
    private String address; // 收货地址
    private int addressId; // 地址ID

    public String getAccountId() {
        return accountId;
    }

    public void setIndex(String index) {
        this.accountId = index;
    }

    public String getName() {
        return name;
    }

    public void setOrderCode(String orderCode) {
        this.name = orderCode;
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

    public void setLinkName(String linkName) {
        this.address = linkName;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}
