package com.ixtalin.Bean;

/**
 * Request body for registering (Register). As at login, the push registration id goes as FromIp.
 * The register screen does not set accountId.
 */
public class RegisterInfoBean {

    private String name; // 用户名称
    private int accountId; // 帐户ID
    private String mobile; // 手机号
    private String code; // 验证码
    private String birthday; // 生日
    private int sex; // 性别
    private String fromIp; // 推送注册ID
    private String fromPcName; // 设备号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccountId() {
        return accountId;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setGender(int gender) {
        this.sex = gender;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setRegistrationId(String registrationId) {
        this.fromIp = registrationId;
    }

    public String getFromPcName() {
        return fromPcName;
    }

    public void setDeviceId(String deviceId) {
        this.fromPcName = deviceId;
    }
}
