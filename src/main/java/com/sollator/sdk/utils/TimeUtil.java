/*
 * Converts between millisecond stamps, second stamps and date text, building each formatter per
 * call in the device's default locale and time zone.
 */
package com.sollator.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具.
 */
public class TimeUtil {

    /** 签名用的时间戳: Unix 秒. */
    public static String getTimestamp(long millis) {
        // Integer division truncates toward zero, so 1999 ms gives "1" and -1500 ms gives "-1".
        return String.valueOf(millis / 1000);
    }

    /** "yyyy-MM-dd HH:mm:ss" -> 毫秒时间戳 */
    public static String dateToStamp(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Text not matching the pattern, such as a date without its time part, throws
        // ParseException.
        return String.valueOf(format.parse(date).getTime());
    }

    /** 毫秒时间戳 -> "yyyyMMddHHmmss" (账单的订单号) */
    public static String stampToDate(String stamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // A non-numeric stamp throws NumberFormatException.
        return format.format(new Date(Long.parseLong(stamp)));
    }

    /** 毫秒 -> "yyyy-MM-dd HH:mm" (账单查询的起止时间) */
    public static String timeconvertHHmm(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date(millis));
    }
}
