package com.ixtalin.Bean;

/**
 * Shop card data. shopId is an int that stays 0 when never set, so 0 cannot be told apart from a
 * missing id.
 */
public class ShopInfoBean {

    private int shopId; // 门店ID
    private String shopName;
    private String shopAddress;
    private String shopPhone;
    /**
     * shopImage holds the image reference as a String.
     */
    private String shopImage;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }
}
