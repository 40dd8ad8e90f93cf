/*
 * Response wrapper extending BaseEntity whose data is a list of CardPackageAll items, null until
 * setData assigns it.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

public class CardPackageAllResult extends BaseEntity {
    private List<CardPackageAll> data;

    public List<CardPackageAll> getData() {
        return data;
    }

    public void setData(List<CardPackageAll> data) {
        this.data = data;
    }
}
