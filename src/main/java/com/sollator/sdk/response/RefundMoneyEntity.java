/*
 * Holds a response whose data payload is a list of BankListBean entries, with the shared status
 * fields coming from BaseEntity.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BankListBean;

import java.util.List;

/**
 * 银行卡集合
 */

public class RefundMoneyEntity extends BaseEntity {

    private List<BankListBean> data;

    public List<BankListBean> getData() {
        return data;
    }

    public void setData(List<BankListBean> data) {
        this.data = data;
    }

}
