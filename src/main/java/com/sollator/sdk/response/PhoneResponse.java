/*
 * Response carrying the service phone numbers as a list of PhoneBean in data, plus the inherited
 * code and message.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.PhoneBean;
import java.util.List;

/**
 * 客服电话列表.
 */
public class PhoneResponse extends BaseEntity {
    private List<PhoneBean> data;

    public List<PhoneBean> getData() {
        return data;
    }

    public void setData(List<PhoneBean> data) {
        this.data = data;
    }
}
