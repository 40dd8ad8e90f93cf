/*
 * Response holding a list of AreaInfo entries in data, next to the inherited error code and
 * message.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.AreaInfo;
import java.util.List;

/**
 * 区域列表 (楼栋/楼层/房间).
 */
public class PublicAreaData extends BaseEntity {
    private List<AreaInfo> data;

    public List<AreaInfo> getData() {
        return data;
    }

    public void setData(List<AreaInfo> data) {
        this.data = data;
    }
}
