package com.ixtalin.Bean;

/**
 * Request body for changing the birthday (UpdateBirthday). The account id is kept as the
 * stored text, so it is sent as a string.
 */
public class BirthdayBean {

    private String accountId; // 帐户ID
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String birthday; // 生日

    public String getAccountId() {
        return accountId;
    }

    public void setUserId(String userId) {
        this.accountId = userId;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setIp(String ip) {
        this.fromIp = ip;
    }

    public String getFromPcName() {
        return fromPcName;
    }

    public void setDeviceId(String deviceId) {
        this.fromPcName = deviceId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
