package com.ixtalin.Bean;

/**
 * Request body of the settings name dialog (UpdateName): the entered name is the new name.
 */
public class UpdateNameRequest {

    private int accountId; // 帐户ID
    private String fromIp; // IP地址
    private String fromPcName; // 设备号
    private String name; // 用户名称

    public int getAccountId() {
        return accountId;
    }

    public void setUserId(int userId) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
