package com.ixtalin.Bean;

/**
 * Reply of the SMS code request (message_xsend), read by Gson, so the field is named as the JSON
 * key. status is "success" when the code was sent.
 */
public class Verify_Code_Bean {

    private String status; // 发送状态

    public String getStatus() {
        return status;
    }
}
