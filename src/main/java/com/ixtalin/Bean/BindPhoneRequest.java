/*
 * Packs a change of bound number into bare fields. The setters take names that differ from the
 * fields: setUserId, setIpAddress, setDeviceId and setVerifyCode write accountId, fromIp,
 * fromPcName and code.
 */
package com.ixtalin.Bean;

/**
 * Request body for changing the bound mobile number (UpdateMasterMobile).
 */
public class BindPhoneRequest {

    /**
     * An int, so it reads 0 until setUserId is called.
     */
    private int accountId; // 帐户ID
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String mobile; // 新手机号
    private String code; // 验证码

    public int getAccountId() {
        return accountId;
    }

    /**
     * The only way to set accountId; there is no setAccountId.
     */
    public void setUserId(int userId) {
        this.accountId = userId;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setIpAddress(String ipAddress) {
        this.fromIp = ipAddress;
    }

    public String getFromPcName() {
        return fromPcName;
    }

    public void setDeviceId(String deviceId) {
        this.fromPcName = deviceId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setVerifyCode(String verifyCode) {
        this.code = verifyCode;
    }
}
