package com.ixtalin.Bean;

/**
 * Request body of the home product list (GetProductPageList). Filters left unset stay null and
 * are left out of the request. sortField is the price order: "0" none, "10" descending, "20"
 * ascending. No screen chooses a type order, so ListOrderByType is never sent.
 */
public class HomeQueryBean {

    private int pageSize; // 每页条数
    private String currentPage; // 当前页
    private String productName; // 搜索关键字
    private String categoryId; // 类别ID
    private String inventoryId; // 门店ID
    private Double startPrice; // 最低价
    private Double endPrice; // 最高价
    private String listOrderByPrice; // 价格排序
    private String listOrderByType; // 类型排序
    private Integer accountId; // 帐户ID
    private Integer levelType; // 会员等级

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setPageIndex(String pageIndex) {
        this.currentPage = pageIndex;
    }

    public String getProductName() {
        return productName;
    }

    public void setKeyword(String keyword) {
        this.productName = keyword;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public void setMinPrice(double minPrice) {
        this.startPrice = minPrice;
    }

    public Double getEndPrice() {
        return endPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.endPrice = maxPrice;
    }

    public String getListOrderByPrice() {
        return listOrderByPrice;
    }

    public void setSortField(String sortField) {
        this.listOrderByPrice = sortField;
    }

    public String getListOrderByType() {
        return listOrderByType;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setUserId(int userId) {
        this.accountId = userId;
    }

    public Integer getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }
}
