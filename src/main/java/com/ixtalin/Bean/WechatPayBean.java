/*
 * Holds the six prepay fields of a payment request as strings, each with a plain getter and
 * setter, so they can be copied one for one into the WeChat payment request.
 */
package com.ixtalin.Bean;

/**
 * WeChat prepay data of an order (/wxpay/index), handed to WeChat's PayReq as it is.
 */
public class WechatPayBean {

    /**
     * The signature is passed on as received, with no check or recomputation here.
     */
    private String sign;

    private String timeStamp;
    private String partnerId;
    private String nonceStr;
    /**
     * Holds the value for the request's package entry; package is a reserved word in Java, so a
     * field cannot take that name.
     */
    private String packageValue;
    private String prepayId;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
