/*
 * Serializable bill line with public fields for use count, consume type, money amounts, deal time
 * and place, phone number and coupon value, and no accessors.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class BillInfo implements Serializable {

    /**
     * Fixed at 1, so serialized copies keep the same version id when compatible field changes are
     * made.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 刷卡次数
     */
    public int UseCount;

    /**
     * 充值方式：0现金，1微信充值，2招行，3系统赠送
     */
    public String ConsumeType;


    /**
     * 消费金额
     */
    public float DealMoney;
    /**
     * 消费前金额
     */
    public float Aftermonery;
    /**
     * 终端充值额度
     */
    public float UpLeadMoney;
    /**
     * 系统充值额度
     */
    public float UpMoney;
    /**
     * 限消额度
     */
    public float XFmoney;
    /**
     * 消费时间
     */
    public String DealDT;
    /**
     * 电话号码
     */
    public long TelPhone;
    /**
     * 消费地点
     */
    public String DealMark;


    /**
     * 优惠券
     */
    public int PerMoney;


}
