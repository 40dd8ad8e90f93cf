/*
 * Wraps a WXPayInfo payload for WeChat alongside the status fields from BaseEntity.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.WXPayInfo;

/**
 * 微信
 **/

public class WeChatResponse extends BaseEntity {

    private WXPayInfo data;

    public WXPayInfo getData() {
        return data;
    }

    public void setData(WXPayInfo data) {
        this.data = data;
    }
}
