/*
 * Carries one consumption record as mutable fields: a millisecond time, an end time kept as text,
 * three money amounts held as ints and a phone number. The getters and setters store and return
 * values as given, with zero and null as defaults.
 */
package com.sollator.sdk.databean;

/**
 * 用户消费bean
 */
public class ConsumeMqttBean {
    private long createTime;// 当前服务时间，毫秒表示
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String fishTime; // 热水交易结束时间
    private int perMoney; //扣除消费费用(-:从设备转给用户,+:从用户转给设备)单位:分（热水不够：退款）
    private String  telPhone;// 手机号
    private int upLeadMoney; //设备指导价格单位:分
    /**
     * Held apart from perMoney; nothing here keeps the two amounts consistent with each other.
     */
    private int upMoney;    //用户价格单位:分,扣款也会存在不够扣见消费结果0

    public long getCreateTime() {
        return createTime;
    }

    public String getFishTime() {
        return fishTime;
    }

    public int getPerMoney() {
        return perMoney;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public int getUpLeadMoney() {
        return upLeadMoney;
    }

    public int getUpMoney() {
        return upMoney;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFishTime(String fishTime) {
        this.fishTime = fishTime;
    }

    public void setPerMoney(int perMoney) {
        this.perMoney = perMoney;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setUpLeadMoney(int upLeadMoney) {
        this.upLeadMoney = upLeadMoney;
    }

    public void setUpMoney(int upMoney) {
        this.upMoney = upMoney;
    }
}
