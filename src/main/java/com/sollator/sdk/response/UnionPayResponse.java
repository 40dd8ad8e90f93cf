/*
 * Single-string payload response in data, next to the inherited error code and message.
 */
package com.sollator.sdk.response;

/**
 * 银联下单返回, data 为交易流水号.
 */
public class UnionPayResponse extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
