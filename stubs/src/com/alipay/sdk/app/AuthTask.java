package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's account authorisation (a sign-in service, not served): it signs nobody in.
 * authV2 answers "6001" (the person did not authorise) unless a test itself has set the next answer
 * and the app hands over an auth info string to authorise.
 */
public class AuthTask {
    private static Map<String, String> next;

    public AuthTask(Activity activity) {
    }

    /** For a test only: the answer of the next authV2 call; result is Alipay's "key=value&..." string. */
    public static void answerNextWith(String resultStatus, String result) {
        next = new HashMap<>();
        next.put("resultStatus", resultStatus);
        next.put("result", result);
        next.put("memo", "");
    }

    /**
     * Never contacts Alipay: authInfo only decides, by being empty or not, whether a test-set
     * answer is used, and isShowLoading is ignored.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = next;
        next = null;
        if (result == null || TextUtils.isEmpty(authInfo)) {
            answerNextWith("6001", "");
            result = next;
            next = null;
            result.put("memo", "未安装支付宝，授权未完成");
        }
        return result;
    }
}
