package com.ixtalin.Bean;

/**
 * Request body for logging in (Login). As at registering, the push registration id goes as FromIp.
 */
public class LoginRequest {

    private String mobile; // 手机号
    private String code; // 验证码
    private String fromIp; // 推送注册ID
    private String fromPcName; // 设备号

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
