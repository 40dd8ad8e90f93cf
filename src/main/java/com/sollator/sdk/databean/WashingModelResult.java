/*
 * Wraps a BaseEntity response whose data is the list of WashingModelInfo washing modes; the list
 * stays null until set.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

/**
 * 文件描述：获取洗衣模式的data返回值
 */

public class WashingModelResult extends BaseEntity {

    private List<WashingModelInfo> data;

    public List<WashingModelInfo> getData() {
        return data;
    }

    public void setData(List<WashingModelInfo> data) {
        this.data = data;
    }
}
