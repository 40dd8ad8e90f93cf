/*
 * Sets the status bar color from a color resource, choosing whether content lays out under the bar
 * and whether its icons are dark. Every call rebuilds the system UI flags from scratch, so
 * darkText false clears an earlier light-bar flag.
 */
package com.sollator.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色取自资源，可选透明（内容延伸到状态栏下）和深色图标（浅色状态栏上使用）。
 */
public class StatusBarUtil2 {

    public static void setStatusColor(Activity activity, boolean translucent, boolean darkText, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // colorRes is a resource id, not a color value; getColor resolves it without the activity
        // theme.
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
