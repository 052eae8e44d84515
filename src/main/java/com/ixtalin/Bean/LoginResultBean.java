package com.ixtalin.Bean;

/**
 * Result of a login. token is kept as plain text and returned as it is.
 */
public class LoginResultBean {

    private String token;
    /**
     * accountId is a String here but an int in SubmitOrderPostBean.
     */
    private String accountId;
    private String name;
    private String mobile; // 联系电话

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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
}
