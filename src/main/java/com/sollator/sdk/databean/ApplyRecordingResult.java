/*
 * Response wrapper that extends BaseEntity and carries a list of ApplyRecordingBean records;
 * getData returns null until the list is set.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

public class ApplyRecordingResult extends BaseEntity {
    private List<ApplyRecordingBean> data;

    public List<ApplyRecordingBean> getData() {
        return data;
    }

    public void setData(List<ApplyRecordingBean> data) {
        this.data = data;
    }
}
