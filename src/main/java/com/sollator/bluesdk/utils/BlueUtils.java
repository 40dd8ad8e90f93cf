/*
 * Classifies device codes by their first two characters.
 */
package com.sollator.bluesdk.utils;

public class BlueUtils {
    /**
     * 判断设备码是否蓝牙
     */
    public static boolean isBle(String devicecode) {
        // Null or one-character codes return false before substring can throw.
        if (devicecode == null || devicecode.length() < 2)
            return false;
        String prefix = devicecode.substring(0, 2);
        return prefix.equalsIgnoreCase("C0") || prefix.equalsIgnoreCase("C4");
    }
}
