/*
 * Answers whether the user currently allows this app to post notifications, through the AndroidX
 * compat notification manager.
 */
package com.sollator.sdk.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限.
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
