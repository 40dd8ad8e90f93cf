/*
 * Reports whether a system HTTP proxy is configured, judged only from the http.proxyHost and
 * http.proxyPort system properties.
 */
package com.sollator.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 网络辅助: 检测是否设置了 Wi-Fi (系统) HTTP 代理.
 */
public class NetAssistUtil {

    public static boolean isWifiProxy(Context context) {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        int proxyPort = -1;
        try {
            // A missing or non-numeric port becomes -1, so only a non-empty host with a parseable
            // port counts; a set host with port "abc" gives false.
            proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
        } catch (NumberFormatException e) {
            proxyPort = -1;
        }
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }
}
