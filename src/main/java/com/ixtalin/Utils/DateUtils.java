package com.ixtalin.Utils;

import android.content.Context;
import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期、金额、字符串与设备信息的工具方法
 */
public class DateUtils {

    /** Server date texts: .NET "/Date(ms)/" or a bare number (seconds or milliseconds). */
    private static final Pattern NUMERIC_DATE = Pattern.compile("^(?:/Date\\()?(\\d+)(?:[+-]\\d{4})?(?:\\)/)?$");

    /** Server date texts as ISO "yyyy-MM-ddTHH:mm:ss", "yyyy-MM-dd HH:mm(:ss)" or "yyyy/M/d H:mm:ss". */
    private static final Pattern TEXT_DATE = Pattern.compile(
            "^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*$");

    /** 当前时间, the "refreshed at" label of the lists. */
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 金额保留两位小数; an empty or non-numeric text gives "0.00". */
    public static String formatMoney(String money) {
        if (isEmptyString(money)) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * A server date in the given pattern (e.g. "MM月dd日 HH:mm"); "" for an empty one, and a text
     * that is no known date form comes back unchanged.
     */
    public static String formatTimestamp(String serverDate, String pattern) {
        if (isEmptyString(serverDate)) {
            return "";
        }
        Date date = parseServerDate(serverDate.trim());
        return date == null ? serverDate : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The server birthday, e.g. "1990/1/2 0:00:00", as "yyyy-MM-dd" (the form DatePickerPopup gives). */
    public static String formatSlashDate(String date) {
        if (isEmptyString(date)) {
            return "";
        }
        Matcher m = TEXT_DATE.matcher(date.trim());
        if (!m.matches()) {
            return date;
        }
        return String.format(Locale.US, "%s-%02d-%02d", m.group(1),
                Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    /** "yyyy-MM-dd H:m" as unix seconds in text, null when the text is no such date. */
    public static String toUnixTimestamp(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:m", Locale.CHINA);
            format.setLenient(false);
            return String.valueOf(format.parse(dateTime.trim()).getTime() / 1000);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 设备名称, sent as FromPcName: the device model, never null. */
    public static String getDeviceName(Context context) {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** null, blank or the text "null" (String.valueOf of a null) counts as empty. */
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s.trim());
    }

    public static boolean notEmptyString(String s) {
        return !isEmptyString(s);
    }

    /**
     * True when the text holds nothing but letters, an empty text included; the input screens
     * reject such a phone number or code as empty.
     */
    public static boolean isLettersOnly(String s) {
        return s == null || s.trim().matches("[A-Za-z]*");
    }

    private static Date parseServerDate(String text) {
        Matcher m = NUMERIC_DATE.matcher(text);
        if (m.matches()) {
            long value = Long.parseLong(m.group(1));
            // ten digits or fewer are seconds
            return new Date(m.group(1).length() <= 10 ? value * 1000 : value);
        }
        m = TEXT_DATE.matcher(text);
        if (m.matches()) {
            try {
                String time = m.group(4) == null ? "0:0:0"
                        : m.group(4) + ":" + m.group(5) + ":" + (m.group(6) == null ? "0" : m.group(6));
                return new SimpleDateFormat("yyyy-M-d H:m:s", Locale.CHINA)
                        .parse(m.group(1) + "-" + m.group(2) + "-" + m.group(3) + " " + time);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }
}
