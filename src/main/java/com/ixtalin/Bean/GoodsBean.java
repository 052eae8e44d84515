/*
 * Maps one product row of the list reply onto fields and exposes display-oriented getters:
 * getPrice returns the VIP price, getRetailPrice the ordinary price, getStock the available
 * quantity and getImageUrl the img1 image. The category id and name, sell flag, imgUrl, imgName
 * and brand id are only stored and have no getter here.
 */
package com.ixtalin.Bean;

/**
 * One product row of the home list (GetProductPageList). A row whose name is null is a blank
 * placeholder.
 */
public class GoodsBean {

    private int availableQuantity; // 库存数量
    private int categoryId; // 类别ID
    private String categoryName; // 类别名称
    private int ifSell; // 是否上架
    private String ordinaryPrice; // 零售价
    private String productCode; // 产品编号
    private String productName; // 产品名称
    private String vipPrice; // VIP价
    private String img1; // 产品图片
    /**
     * How many of this product are already in the cart; it stays 0 until setCartQuantity is
     * called.
     */
    private int cartQuantity; // 购物车数量
    private String imgUrl; // 图片路径
    private String imgName; // 图片名称
    private String brandId; // 品牌ID

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public int getStock() {
        return availableQuantity;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIfSell(int ifSell) {
        this.ifSell = ifSell;
    }

    public void setOrdinaryPrice(String ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public String getRetailPrice() {
        return ordinaryPrice;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return productName;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * The price shown as the main price is the VIP price, not the ordinary price that
     * getRetailPrice returns.
     */
    public String getPrice() {
        return vipPrice;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    /**
     * The image comes only from img1; imgUrl and imgName play no part in it.
     */
    public String getImageUrl() {
        return img1;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
