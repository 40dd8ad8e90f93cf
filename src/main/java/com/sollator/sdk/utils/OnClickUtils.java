/*
 * Debounces clicks with one shared record of the last accepted click time and view id, so a click
 * on a different view always passes and resets the record.
 */
package com.sollator.sdk.utils;

/**
 * 防止重复点击: 同一控件在间隔时间内的第二次点击算作重复.
 */
public class OnClickUtils {
    private static final long DEFAULT_INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(int viewId, long interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A repeat returns without updating the record, so the interval runs from the last
        // accepted click: clicks at t, t+600 and t+1100 ms on one id give false, true, false;
        // timeD >= 0 ignores a clock set backwards.
        if (lastViewId == viewId && lastClickTime > 0 && timeD >= 0 && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
