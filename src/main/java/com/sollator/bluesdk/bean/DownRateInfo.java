/*
 * Plain mutable holder for one rate: three ints, five strings and one long, each with a getter and
 * setter and no checks or conversion.
 */
package com.sollator.bluesdk.bean;

/**
 * 下发到设备的费率 (AppPreference 加密保存, 提交消费时随 PostConsumeData 上传).
 */
public class DownRateInfo {
    /**
     * These are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int smallTypeId;
    private int accountId;
    private int chargeMethod;
    /**
     * Amounts are kept as strings exactly as set. Nothing here parses or rounds them, and an unset
     * one is null.
     */
    private String perMoney;
    private String rate;
    private String minMoney;
    private String minChargeUnit;
    /**
     * The only long field; when unset it reads as 0.
     */
    private long autoDisConTime;
    private String givenMoney;

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getChargeMethod() {
        return chargeMethod;
    }

    public void setChargeMethod(int chargeMethod) {
        this.chargeMethod = chargeMethod;
    }

    public String getPerMoney() {
        return perMoney;
    }

    public void setPerMoney(String perMoney) {
        this.perMoney = perMoney;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getMinChargeUnit() {
        return minChargeUnit;
    }

    public void setMinChargeUnit(String minChargeUnit) {
        this.minChargeUnit = minChargeUnit;
    }

    public long getAutoDisConTime() {
        return autoDisConTime;
    }

    public void setAutoDisConTime(long autoDisConTime) {
        this.autoDisConTime = autoDisConTime;
    }

    public String getGivenMoney() {
        return givenMoney;
    }

    public void setGivenMoney(String givenMoney) {
        this.givenMoney = givenMoney;
    }
}
