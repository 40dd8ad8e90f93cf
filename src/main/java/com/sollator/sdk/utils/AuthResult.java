/*
 * Parses a payment authorization result map into fields. resultStatus, result and memo are copied
 * as given, and the result string is split on "&" and "=" to fill the three code fields.
 */
package com.sollator.sdk.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: the SDK hands back a map (resultStatus, result, memo); result is a
 * "key=value&key=value" string holding result_code, auth_code and alipay_open_id.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Values split at the first "=", so they may contain "=". Pairs without "=" and unknown
        // keys are skipped, and for a repeated key the last one wins.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // With removeBrackets, auth_code="abc" is stored as abc.
                value = removeBrackets(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    /** Strips the quotes or braces the value may be wrapped in. */
    private static String removeBrackets(String value) {
        // The length check keeps a lone quote from being stripped. Only one outer pair is removed.
        if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"")
                || value.startsWith("{") && value.endsWith("}"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
