package com.ixtalin.Bean;

/**
 * List-row version of a product. Unlike Product_Details_Bean, it keeps one coverImage instead of
 * the image array and has no prices.
 */
public class ProductSummaryBean {

/**
 * availableQuantity stays 0 when unset, which looks the same as out of stock.
 */
private int availableQuantity;
    private String productCode;
    private String brandName;
    private String productName;
    /**
     * categoryId is camelCase here but CategoryID in Product_Details_Bean, so mapping between the
     * two needs care.
     */
    private String categoryId;
    private String categoryName;
    private String specification;
    private String unit;
    private String coverImage;
    /**
     * isCollect is an int flag, as in Product_Details_Bean, not a boolean.
     */
    private int isCollect;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getProductName() {
        return productName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSpecification() {
        return specification;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }


    public String getUnit() {
        return unit;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getAddressId() { return availableQuantity; }
}
