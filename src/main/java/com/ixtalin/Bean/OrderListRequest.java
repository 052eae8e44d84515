package com.ixtalin.Bean;

/**
 * Request body of the order lists (GetOrderPageList). Status codes in use: 0 all, 20 unpaid, 50
 * to receive, 100 done, -10 cancelled.
 */
public class OrderListRequest {

    private int accountId; // 帐户ID
    private int pageSize; // 每页条数
    private String currentPage; // 当前页
    private int orderStatus; // 订单状态

    public int getAccountId() {
        return accountId;
    }

    public void setUserId(int userId) {
        this.accountId = userId;
    }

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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
