/*
 * Carries a page-result code in types together with whether payment succeeded; both default to 0
 * and false until set.
 */
package com.sollator.sdk.databean;

public class WxJsonBean {
    /**
     * 0和双卡都是充值,1是洗衣机 , 2是租用 , 3是启用 ,4.充值失败 ,5.洗衣机失败,6.踢出页面;
     */
    private int types;
    //保存支付状态
    private boolean successPay;

    public int getTypes() {
        return types;
    }

    public boolean isSuccessPay() {
        return successPay;
    }

    public void setSuccessPay(boolean successPay) {
        this.successPay = successPay;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
