/*
 * Mutable entry in a bank list: a type id, an in-use flag, a creation time and the bank's display
 * name.
 */
package com.sollator.sdk.databean;

public class BankListBean {

    /**
     * bankTypeId : 1
     * isUse : 1
     * bankName : 中国工商银行
     */

    private String bankTypeId;
    private int isUse;
    private String createTime;
    private String bankName;

    /**
     * bankTypeId is a string even though the sample value is numeric, so compare it with equals,
     * not as a number.
     */
    public String getBankTypeId() {
        return bankTypeId;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankTypeId(String bankTypeId) {
        this.bankTypeId = bankTypeId;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
