/*
 * Read-only envelope: the fields have getters only, so they are filled reflectively. T fixes the
 * type of data, and toString prints all three fields.
 */
package com.eldaria.userterminal.common.okhttp;

/**
 * 服务器返回的统一格式 {code, info, data}
 */
public class DataBean<T> {
    private String code;
    private String info;
    private T data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DataBean{code='" + code + "', info='" + info + "', data=" + data + '}';
    }
}
