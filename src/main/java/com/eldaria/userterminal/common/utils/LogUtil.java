/*
 * Thin wrappers over android.util.Log: v and postInterface use the fixed tag, and i takes the
 * caller's tag.
 */
package com.eldaria.userterminal.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "userterminal";

    public static void v(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * 打印请求地址、参数和返回结果
     */
    public static void postInterface(String url, String params, String result) {
        // The three values are joined by newlines into a single log entry.
        Log.i(TAG, url + "\n" + params + "\n" + result);
    }
}
