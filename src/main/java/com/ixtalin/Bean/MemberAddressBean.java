package com.ixtalin.Bean;

/**
 * One saved member address. Province, city and detail are kept apart, so callers join them for
 * display.
 */
public class MemberAddressBean {

    /**
     * addressId is text, unlike the int shopId in ShopInfoBean.
     */
    private String addressId;

    private String name;
    private String mobile;
    private String province;
    private String city;
    private String detail;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
