/*
 * Holds the fields of one rate or consumption message: the account id and its type, the consume
 * time as text, a millisecond server time, the device code, a money amount, a result code, a phone
 * number and the time slot ids. Each field is plain mutable state with its own getter and setter,
 * and none of them checks the value it receives.
 */
package com.sollator.sdk.databean;

/**
 * 按钮下发bean
 */
public class DownRateMqttBean {
   /**
    * A long here, while DownFateBean keeps accountId as an int, so copying from this bean into
    * that one needs a narrowing cast.
    */
   private long accountId;//账号ID
    /**
     * Stored as int, so a type code written with a leading zero loses it: 01 is held as 1, while
     * 10, 11 and 40 keep their digits.
     */
    private int accountType;//同步消费记录的时候才能包含数字类型的，其他的都是输入11   账户ID类型 10 用户消费记录 01 绑定卡 40 白名单
    private String consumeDT;//创建时间
    private long createTime;//当前服务时间，毫秒表示
    private String deviceSncode;// 设备和编号
    private int perMoney;// (-:从设备转给用户,+:从用户转给设备)单位:分 扣款也会存在不够扣
    /**
     * Success, failure and a negative in-progress code share this int, so a test such as result !=
     * 0 also counts the in-progress case as a failure.
     */
    private int  result;// 结果 0 成功 1失败 -2正在执行 用户重新扫码订单ID 和原订单ID一致
    private String telPhone;// 手机号
    /**
     * Kept as one String; a caller that needs the separate slot ids must split it itself.
     */
    private String timeIds;// 多24小时时段消费的时候是 1，2，3，4

    public long getAccountId() {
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

    public void setAccountId(long accountId) {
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
