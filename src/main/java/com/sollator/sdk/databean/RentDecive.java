/*
 * Wraps a BaseEntity response whose data is a list of RentDeciveInfo entries; the list stays null
 * until setData runs.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

public class RentDecive extends BaseEntity {
    private List<RentDeciveInfo> data;

    public List<RentDeciveInfo> getData() {
        return data;
    }

    public void setData(List<RentDeciveInfo> data) {
        this.data = data;
    }

}
