/*
 * Response whose data is a list of MsgQuerySpread entries for the user's shares, with the status
 * fields inherited from BaseEntity.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.MsgQuerySpread;

import java.util.List;

/**
 * 我的分享
 **/

public class SpreadListResponse extends BaseEntity {
    private List<MsgQuerySpread> data;

    public List<MsgQuerySpread> getData() {
        return data;
    }

    public void setData(List<MsgQuerySpread> data) {
        this.data = data;
    }
}
