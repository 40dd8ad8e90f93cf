/*
 * Callback that models use to return a result, together with its URL, or a failure code and
 * message to presenters.
 */
package com.eldaria.userterminal.common.okhttp;

/**
 * 接口请求回调
 */
public interface RequestCallBack {

    void onSuccess(String url, Object obj);

    void onFailure(int requestCode, String errorMsg);
}
