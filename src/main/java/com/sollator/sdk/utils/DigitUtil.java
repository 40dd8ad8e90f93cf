package com.sollator.sdk.utils;

import java.util.regex.Pattern;

public class DigitUtil {


    /**
     * 校验字符串中是否含有规律数字（重复或连续）
     */
    public static boolean validateCode(String str) {
        try {
            // Returns true if any digit repeats three or more times in a row, for example "111".
            if (Pattern.matches(".*(\\d)\\1{2,}.*", str)) {
                return true;
            }
            char[] chars = str.toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < chars.length - 1; i++) {
                if (Character.isDigit(chars[i]) && Character.isDigit(chars[i + 1])) {
                    // Records 1 for each descending digit pair and 0 for each ascending pair;
                    // other pairs record 2, which ends a run.
                    int sub = Integer.parseInt(String.valueOf(chars[i])) - Integer.parseInt(String.valueOf(chars[i + 1]));
                    if (sub == 1) {
                        stringBuilder.append("1");
                    }
                    if (sub == -1) {
                        stringBuilder.append("0");
                    }
                    if (sub != 1 && sub != -1) {
                        stringBuilder.append("2");
                    }
                } else {
                    stringBuilder.append("2");
                }
            }
            // Two equal marks in a row mean a run of three consecutive digits, such as "123" or
            // "321"; "12a34" and "12056" do not match. Null input returns false via the catch.
            return Pattern.matches(".*([0-1])\\1{1,}.*", stringBuilder.toString());
        } catch (Exception e) {
            return false;
        }
    }


}
