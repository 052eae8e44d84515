package com.ixtalin.Utils;

/**
 * 手机号打码
 */
public class PhoneMaskUtils {

    /** 13812345678 becomes 138****5678; shorter texts stay as they are. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
