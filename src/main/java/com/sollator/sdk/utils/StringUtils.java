/*
 * Blank test in which trim counts tabs, newlines and other control characters as blank too.
 */
package com.sollator.sdk.utils;

/**
 * 字符串工具.
 */
public class StringUtils {

    /** null, "" 和只有空白的字符串都算空. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
