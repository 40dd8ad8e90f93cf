/*
 * Response whose data holds the list of available payment way ids as strings and a message for
 * when none are available.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;
import java.util.List;

/**
 * 可用支付方式.
 */
public class PayType extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /** 支付方式 id: 2 支付宝, 5 微信, 6 银联 ... */
        public List<String> payWay;
        /** 没有可用支付方式时的提示 */
        public String noSaveMessage;
    }
}
