/*
 * Accepts exactly 11 digits: a 1, then 3 to 9, then nine more. Null gives false.
 */
package com.eldaria.userterminal.common.utils;

/**
 * 手机号校验
 */
public class PhoneUtil {
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
