package com.ixtalin.Bean;

/**
 * Payment outcome. resultCode stays 0 when unset, so a missing code reads as 0.
 */
public class PaymentResultBean {

    private int resultCode;
    private String resultMessage;
    /**
     * resultData stays raw text for the caller to parse.
     */
    private String resultData;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
