/*
 * Wraps a message-detail HTML fragment in a full page whose viewport and CSS fit it to the screen
 * width.
 */
package com.sollator.sdk.widget;

import android.content.Context;

/**
 * 消息详情的 HTML：加上页面头，让图片、表格按屏幕宽度显示。
 */
public class HTMLFormat {

    public static String getNewContent(Context context, String html) {
        // A null fragment yields the same page with an empty body. Otherwise the fragment is
        // placed between the body tags as is.
        if (html == null) {
            html = "";
        }
        // The CSS caps images and tables at the page width and uses auto image height so
        // proportions hold. It also breaks long words so text wraps.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}"
                + "body{margin:8px;word-wrap:break-word;font-size:15px;color:#333333;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
