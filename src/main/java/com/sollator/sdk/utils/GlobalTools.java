/*
 * Shared helpers. The lazily created singleton shows loading dialogs, and static methods check
 * JSON text and connectivity and add a no-whitespace input filter.
 */
package com.sollator.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.sollator.sdk.widget.LoadingDialogProgress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局工具: 加载框, JSON 校验, 网络状态, 禁止输入空格.
 */
public class GlobalTools {
    private static GlobalTools instance;

    /**
     * synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized GlobalTools getInstance() {
        if (instance == null) {
            instance = new GlobalTools();
        }
        return instance;
    }

    /** 显示带文字的加载框并返回它 (调用方负责 dismiss). */
    public LoadingDialogProgress showDailog(Context context, String msg) {
        LoadingDialogProgress dialog = new LoadingDialogProgress(context, msg);
        dialog.show();
        return dialog;
    }

    /** 是否为 JSON 对象或数组 (解析前的检查). */
    public static boolean isJson(String json) {
        if (json == null) {
            return false;
        }
        String s = json.trim();
        try {
            // Only text starting with "{" or "[" after trimming can pass. A bare number or quoted
            // string returns false.
            if (s.startsWith("{")) {
                new JSONObject(s);
                return true;
            } else if (s.startsWith("[")) {
                new JSONArray(s);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /** 是否有可用网络 */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 禁止输入空格 (密码框). */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        StringBuilder sb = new StringBuilder();
                        for (int j = start; j < end; j++) {
                            if (!Character.isWhitespace(source.charAt(j))) {
                                sb.append(source.charAt(j));
                            }
                        }
                        return sb.toString();
                    }
                }
                return null;
            }
        };
        // The filter is appended, so existing filters such as length limits keep working.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
