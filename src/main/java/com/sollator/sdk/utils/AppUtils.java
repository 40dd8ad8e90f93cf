/*
 * Static helpers: a password rule check, a BLE device code test delegated to BlueUtils, location
 * service state and the app's display label.
 */
package com.sollator.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.sollator.bluesdk.utils.BlueUtils;

/**
 * 应用相关的工具.
 */
public class AppUtils {

    /**
     * 密码规则: 8-16 位, 由数字、字母、特殊符号中的两种以上组成 (不含空白).
     */
    public static boolean isLegalPwd(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 16) {
            return false;
        }
        // Only ASCII letters count as letters; any other non-space character, including non-ASCII
        // letters, counts as other.
        boolean digit = false, letter = false, other = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                other = true;
            }
        }
        // For example, "abcd1234" has letters and digits, which makes 2 classes, so it passes.
        // "abcdefgh" has one class, so it fails.
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (other ? 1 : 0) >= 2;
    }

    /** 设备码是否蓝牙设备 (同 BlueUtils.isBle). */
    public static boolean isBle(String deviceCode) {
        return BlueUtils.isBle(deviceCode);
    }

    /** 位置服务 (GPS 或网络定位) 是否打开; 蓝牙扫描需要. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No LocationManager service is treated as location off.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 应用名称 */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(pm.getApplicationLabel(info));
    }
}
