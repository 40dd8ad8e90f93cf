/*
 * Converts between date strings, millisecond timestamps and minute:second durations with
 * SimpleDateFormat, building a new formatter on each call.
 */
package com.sollator.sdk.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 日期比较
     */
    public static int compareDate(String DATE1, String DATE2) {
        // Both strings must match this pattern. The sign of the result orders DATE1 against DATE2.
        // A parse failure or null input yields 0, the same as for equal dates.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            return Long.compare(dt1.getTime(), dt2.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 将日期转换为时间戳
     *
     * @throws ParseException
     */
    public static String dateToStamp(String time) throws ParseException {
        // Parses in the default time zone, so the result is local midnight in epoch milliseconds.
        // Parse errors propagate to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        return String.valueOf(ts);
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = Long.parseLong(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static String getNowDate() {
        Date dateTime = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(dateTime);
    }

    public static String timeParse(long duration) {
        String time = "";
        // For 65400 ms: minute is 1 and the remainder is 5400, so seconds is round(5.4) = 5,
        // giving "01:05". Minutes of 100 or more print unpadded, such as "100:00".
        long minute = duration / 60000;
        long remainderMillis = duration % 60000;
        long seconds = Math.round((float) remainderMillis / 1000);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }
}
