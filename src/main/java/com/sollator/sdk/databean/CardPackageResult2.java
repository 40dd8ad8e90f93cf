/*
 * Response wrapper that adds a list of CardPackageType under data to the fields inherited from
 * BaseEntity.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;
import java.util.List;

/**
 * 可购买卡包的设备类型.
 */
public class CardPackageResult2 extends BaseEntity {
    private List<CardPackageType> data;

    public List<CardPackageType> getData() {
        return data;
    }

    public void setData(List<CardPackageType> data) {
        this.data = data;
    }
}
