/*
 * Wraps a BaseEntity response whose data is a list of WashingQueryBean entries for a washer's QR
 * code query.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

/**
 * 文件描述：获取洗衣机二维码的data返回值
 */

public class WashingQueryResult extends BaseEntity {

    private List<WashingQueryBean> data;

    public List<WashingQueryBean> getData() {
        return data;
    }

    public void setData(List<WashingQueryBean> data) {
        this.data = data;
    }
}
