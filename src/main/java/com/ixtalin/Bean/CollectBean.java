package com.ixtalin.Bean;

/**
 * One favourite of the collect list (GetListCollect). realAmt is the sale price and ordinaryAmt the
 * retail price. The reply carries no image, so getImageUrl gives null and the list skips loading.
 */
public class CollectBean {

    private String accountId; // 帐户ID
    private String productCode; // 产品编号
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String productName; // 产品名称
    private String realAmt; // 销售价
    private String collectId; // 收藏ID
    private String editDate; // 修改日期
    private String editUserId; // 修改人
    private String inDate; // 收藏日期
    private String inUseId; // 创建人
    private String status; // 状态
    private String ordinaryAmt; // 零售价

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public void setFromPcName(String fromPcName) {
        this.fromPcName = fromPcName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getName() {
        return productName;
    }

    public void setRealAmt(String realAmt) {
        this.realAmt = realAmt;
    }

    public String getPrice() {
        return realAmt;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public void setEditUserId(String editUserId) {
        this.editUserId = editUserId;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setInUseId(String inUseId) {
        this.inUseId = inUseId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrdinaryAmt(String ordinaryAmt) {
        this.ordinaryAmt = ordinaryAmt;
    }

    public String getRetailPrice() {
        return ordinaryAmt;
    }

    public String getImageUrl() {
        return null;
    }
}
