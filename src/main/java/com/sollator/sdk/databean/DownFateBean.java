/*
 * Holds the pricing and timing settings for one small device type and account, with ids, the
 * disconnect time and the charge method as numbers and every money, time and date value as a
 * String. It can be built empty and filled through setters, or built in one step from all fourteen
 * values. toString writes every field on one line in constructor order. No method here parses,
 * converts or validates any value.
 */
package com.sollator.sdk.databean;

public class DownFateBean {
    private int smallTypeId;//小设备类型Id
    private int accountId;//账号ID
    private long autoDisConTime;//自动断开时间，单位分
    /**
     * Kept as int, so a code written with a leading zero loses it: 00 and 0 are the same value,
     * and 01 is stored as 1.
     */
    private int chargeMethod;//表00 表01 按时 10

    private String consumeDate;//消费时间
    private String downData;//下载时间

    /**
     * The money fields are Strings, so any arithmetic on them needs parsing by the caller, and a
     * non-numeric value is stored without complaint.
     */
    private String givenMoney;//赠送金额，单位分
    private String minChargeUnit;//最小计费单位，单位分
    private String minMoney;//最小金额，单位分
    private String minTime;//最小时间，单位分

    /**
     * Defaults to zero when the no-arg constructor is used and no setter follows.
     */
    private int useCount;
    private String realMoney;    //售价table00表10售价  table01 编号 1 表实际单价，
    private String rate;        //按时,时长，table01表实际单价，按分

    /**
     * A String here, while the MQTT beans in this package hold their perMoney as an int, so moving
     * a value between them needs a conversion.
     */
    private String perMoney;


    /**
     * Leaves every int and long at zero and every String at null until the setters fill them.
     */
    public DownFateBean() {
    }

    /**
     * Parameter order differs from field order: perMoney, rate and realMoney follow minTime and
     * useCount comes last. Positional calls must follow this signature, not the field list.
     * Because the String parameters sit side by side, swapping two of them still compiles and
     * silently stores the values in the wrong fields.
     */
    public DownFateBean(int smallTypeId, int accountId, long autoDisConTime, int chargeMethod, String consumeDate, String downData, String givenMoney, String minChargeUnit, String minMoney, String minTime, String perMoney, String rate, String realMoney, int useCount) {
        this.smallTypeId = smallTypeId;
        this.accountId = accountId;
        this.autoDisConTime = autoDisConTime;
        this.chargeMethod = chargeMethod;
        this.consumeDate = consumeDate;
        this.downData = downData;
        this.givenMoney = givenMoney;
        this.minChargeUnit = minChargeUnit;
        this.minMoney = minMoney;
        this.minTime = minTime;
        this.perMoney = perMoney;
        this.rate = rate;
        this.realMoney = realMoney;
        this.useCount = useCount;
    }

    public int getAccountId() {
        return accountId;
    }

    public long getAutoDisConTime() {
        return autoDisConTime;
    }

    public int getChargeMethod() {
        return chargeMethod;
    }

    public String getConsumeDate() {
        return consumeDate;
    }

    public String getDownData() {
        return downData;
    }

    public String getGivenMoney() {
        return givenMoney;
    }

    public String getMinChargeUnit() {
        return minChargeUnit;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getMinTime() {
        return minTime;
    }

    public String getPerMoney() {
        return perMoney;
    }

    public String getRate() {
        return rate;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAutoDisConTime(long autoDisConTime) {
        this.autoDisConTime = autoDisConTime;
    }

    public void setChargeMethod(int chargeMethod) {
        this.chargeMethod = chargeMethod;
    }

    public void setConsumeDate(String consumeDate) {
        this.consumeDate = consumeDate;
    }

    public void setDownData(String downData) {
        this.downData = downData;
    }

    public void setGivenMoney(String givenMoney) {
        this.givenMoney = givenMoney;
    }

    public void setMinChargeUnit(String minChargeUnit) {
        this.minChargeUnit = minChargeUnit;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public void setPerMoney(String perMoney) {
        this.perMoney = perMoney;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    @Override
    public String toString() {
        // Quotes each String field except perMoney, which prints bare, so a null perMoney shows as
        // null while a null rate shows as 'null' in quotes.
        return "DownFateBean{" +
                "smallTypeId=" + smallTypeId +
                ", accountId=" + accountId +
                ", autoDisConTime=" + autoDisConTime +
                ", chargeMethod=" + chargeMethod +
                ", consumeDate='" + consumeDate + '\'' +
                ", downData='" + downData + '\'' +
                ", givenMoney='" + givenMoney + '\'' +
                ", minChargeUnit='" + minChargeUnit + '\'' +
                ", minMoney='" + minMoney + '\'' +
                ", minTime='" + minTime + '\'' +
                ", perMoney=" + perMoney +
                ", rate='" + rate + '\'' +
                ", realMoney='" + realMoney + '\'' +
                ", useCount=" + useCount +
                '}';
    }
}
