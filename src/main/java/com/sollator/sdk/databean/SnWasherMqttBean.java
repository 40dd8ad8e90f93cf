/*
 * Carries one washer status message received over MQTT for a device picked by its SN code: the
 * account, consume time, creation timestamp, per-use money, result and time ids. It is a plain
 * holder in which every field is read and written only through its own getter and setter pair.
 */
package com.sollator.sdk.databean;

/**
 * 文件描述：获取sn码洗衣机状态的mqtt返回值
 */

public class SnWasherMqttBean {

    /**
     * accountId : 13872
     * accountType : 2
     * consumeDT : 20220215101453
     * createTime : 1644891293222
     * deviceSncode : 8AD7930A0DC6424296EE304392E20D7D
     * perMoney : 2
     * result : 1
     * telPhone :
     * timeIds : 1144
     */

    private int accountId;
    private int accountType;
    /**
     * Kept as a String: the 14-digit sample value is too large for an int, and any parsing is left
     * to the caller.
     */
    private String consumeDT;
    /**
     * A long because the 13-digit sample value is far above Integer.MAX_VALUE (2147483647).
     */
    private long createTime;
    private String deviceSncode;
    private int perMoney;
    private int result;
    private String telPhone;
    /**
     * A String although the sample is numeric, so callers compare it as text.
     */
    private String timeIds;

    public int getAccountId() {
        return accountId;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getConsumeDT() {
        return consumeDT;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceSncode() {
        return deviceSncode;
    }

    public int getPerMoney() {
        return perMoney;
    }

    public int getResult() {
        return result;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getTimeIds() {
        return timeIds;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setConsumeDT(String consumeDT) {
        this.consumeDT = consumeDT;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceSncode(String deviceSncode) {
        this.deviceSncode = deviceSncode;
    }

    public void setPerMoney(int perMoney) {
        this.perMoney = perMoney;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setTimeIds(String timeIds) {
        this.timeIds = timeIds;
    }
}
