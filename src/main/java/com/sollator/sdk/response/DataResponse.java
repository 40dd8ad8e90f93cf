/*
 * Response whose payload is a single string in data, next to the inherited error code and message.
 */
package com.sollator.sdk.response;

/**
 * data 为字符串的返回 (补卡费、退款提示等).
 */
public class DataResponse extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
