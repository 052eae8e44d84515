/*
 * Three request fields behind get/set pairs. The setter for accountId is named setUserId, and the
 * level and store ids stay as text.
 */
package com.ixtalin.Bean;

/**
 * Request body for the cart list (GetListCart).
 */
public class CartListRequestBean {

    /**
     * Reads 0 until setUserId is called.
     */
    private int accountId; // 帐户ID
    private String levelType; // 会员等级
    private String inventoryId; // 门店ID

    public int getAccountId() {
        return accountId;
    }

    public void setUserId(int userId) {
        this.accountId = userId;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }
}
