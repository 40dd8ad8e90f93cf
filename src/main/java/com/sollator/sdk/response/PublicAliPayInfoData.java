/*
 * Payment response whose single string payload sits in data, next to the inherited error code and
 * message.
 */
package com.sollator.sdk.response;

/**
 * 支付宝下单返回, data 为订单串.
 */
public class PublicAliPayInfoData extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
