/*
 * Accepts a 1, then a digit from 3 to 9, then nine more digits; for example, 13812345678 passes,
 * while 12812345678 and null fail.
 */
package com.ixtalin.Utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 是否为11位手机号 */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
