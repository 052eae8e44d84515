/*
 * Holds a product's details for display: identifiers, name, brand, category, unit and
 * specification as Strings, two prices as floats, stock and cart quantities as ints, an int
 * favourite flag, and an array of image strings. It only stores what it is given. Nothing relates
 * CartQuantity to AvailableQuantity, or VipPrice to OrdinaryPrice.
 */
package com.ixtalin.Bean;

public class Product_Details_Bean {

    private int AvailableQuantity; //库存数量
    private String ProductCode; //产品编号
    private String CategoryID; //类别ID 
	/**
	 * The getter and setter hand over the array reference itself, so a caller that changes its
	 * elements changes this bean's images too. The array is null, not empty, until set.
	 */
	private String[] ListImg; //产品图片 
    private String ProductName; //产品名称
    private String Unit; //单位
    /**
     * Held as a binary float, so a price such as 0.1 is stored only approximately; adding 0.1f ten
     * times prints 1.0000001 rather than 1.0.
     */
    private float OrdinaryPrice; //产品价格
    private String Specification; //商品规格
    private String BrandName; //品牌
    private String CategoryName; //类别名称
    private float VipPrice; //VP价
    private int CartQuantity; //购物车数量
    private int IsCollect; //是否收藏
	public float getVipPrice() {
		return VipPrice;
	}
	public void setVipPrice(float vipPrice) {
		VipPrice = vipPrice;
	}
	public String getCategoryName() {
		return CategoryName;
	}
	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getCategoryID() {
		return CategoryID;
	}
	public void setCategoryID(String categoryID) {
		CategoryID = categoryID;
	}
	public float getOrdinaryPrice() {
		return OrdinaryPrice;
	}
	public void setOrdinaryPrice(float ordinaryPrice) {
		OrdinaryPrice = ordinaryPrice;
	}
	public String getSpecification() {
		return Specification;
	}
	public void setSpecification(String specification) {
		Specification = specification;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public int getIsCollect() {
		return IsCollect;
	}
	public void setIsCollect(int isCollect) {
		IsCollect = isCollect;
	}
	public int getAvailableQuantity() {
		return AvailableQuantity;
	}
	public void setAvailableQuantity(int availableQuantity) {
		AvailableQuantity = availableQuantity;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public String[] getListImg() {
		return ListImg;
	}
	public void setListImg(String[] listImg) {
		ListImg = listImg;
	}
	public int getCartQuantity() {
		return CartQuantity;
	}
	public void setCartQuantity(int cartQuantity) {
		CartQuantity = cartQuantity;
	}
	public String getBrandName() {
		return BrandName;
	}
	public void setBrandName(String brandName) {
		BrandName = brandName;
	}
	
	
	
}
