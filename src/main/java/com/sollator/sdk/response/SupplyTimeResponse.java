/*
 * Response whose data is a list of SupplyTimeBean entries; the list is null rather than empty if
 * never set.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.SupplyTimeBean;

import java.util.List;

public class SupplyTimeResponse extends BaseEntity {

    private List<SupplyTimeBean> data;

    public List<SupplyTimeBean> getData() {
        return data;
    }

    public void setData(List<SupplyTimeBean> data) {
        this.data = data;
    }
}
