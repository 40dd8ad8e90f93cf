/*
 * Response carrying one string payload in data, alongside the fields inherited from BaseEntity.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

/**
 * 支付宝授权登录信息的返回.
 */
public class PayLoginInfo extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
