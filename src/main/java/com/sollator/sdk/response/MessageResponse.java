/*
 * Response carrying the customer-service messages as a list of MessageBean in data; data is null
 * if the JSON omits it.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.MessageBean;
import java.util.List;

/**
 * 在线客服消息列表.
 */
public class MessageResponse extends BaseEntity {
    private List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }

    public void setData(List<MessageBean> data) {
        this.data = data;
    }
}
