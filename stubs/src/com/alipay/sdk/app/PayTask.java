package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment SDK (a billing service, not served): it never takes a payment.
 * payV2 answers "6001" (the payment was not made) unless a test itself has set the next answer.
 */
public class PayTask {
    private static Map<String, String> next;
    private static Runnable payment;

    public PayTask(Activity activity) {
    }

    /** For a test only: the answer of the next payV2 call. */
    public static void answerNextWith(String resultStatus) {
        next = new HashMap<>();
        next.put("resultStatus", resultStatus);
        next.put("result", "");
        next.put("memo", "");
    }

    /** For a test only: the next payV2 call first makes the payment (the test's own call to the server), then answers. */
    public static void answerNextWith(String resultStatus, Runnable payment) {
        answerNextWith(resultStatus);
        PayTask.payment = payment;
    }

    /**
     * Unlike Alipay's payV2, orderInfo and showLoading are ignored here, and a test-set payment
     * runs on the caller's thread before the answer returns.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = next;
        Runnable pay = payment;
        next = null;
        payment = null;
        if (pay != null) {
            pay.run();
        }
        if (result == null) {
            answerNextWith("6001");
            result = next;
            next = null;
            result.put("memo", "未安装支付宝，支付未完成");
        }
        return result;
    }
}
