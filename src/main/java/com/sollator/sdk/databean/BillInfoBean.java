/*
 * Flat, mutable bill record covering the account, amounts before and after a deal, deal time and
 * place, operator and phone, credit, gift and upload markers, and counters. Money is split across
 * types: afterMoney is text, while dealMoney, perMoney, upLeadMoney, upMoney, xfMoney and zSong
 * are doubles. Callers therefore parse afterMoney before combining it with the other amounts.
 */
package com.sollator.sdk.databean;

public class BillInfoBean {
    /**
     * afterMoney : 407.00
     * areaName : null
     * comsumexfMode : 7
     * consumeType : 新-消费扣费-121359
     * creditMark : 0
     * dealMoney : 0.01
     * description : 智慧用电
     * givenMark : 3
     * opName :
     * perMoney : 0
     * upLeadMoney : 0
     * upMoney : 0
     * upState : 0
     * useCount : 456
     * xfMoney : 0
     * zSong : 0
     * zStag : 0
     */

    private long accountId;
    /**
     * A string, so a value like 407.00 keeps its two decimals exactly. It must be parsed, for
     * example with new BigDecimal, before any arithmetic.
     */
    private String afterMoney;
    /**
     * The sample shows areaName as null, so callers must expect null here.
     */
    private String areaName;
    private int comsumexfMode;
    private String consumeType;
    private int creditMark;
    private String dealDate;
    private String dealMark;
    /**
     * A double cannot hold 0.01 exactly, so summing many deal amounts can drift by tiny fractions;
     * round when displaying totals.
     */
    private double dealMoney;
    private String description;
    /**
     * givenMark is text while creditMark and upState are ints, so its codes are compared with
     * equals.
     */
    private String givenMark;
    private String opName;
    private double perMoney;
    /**
     * telPhone is a string here, whereas BillInfo keeps TelPhone as a long. The string keeps any
     * leading zeros that the long would drop.
     */
    private String telPhone;
    private double upLeadMoney;
    private double upMoney;
    private int upState;
    private int useCount;
    private double xfMoney;
    private double zSong;
    private int zStag;

    public long getAccountId() {
        return accountId;
    }

    public String getAfterMoney() {
        return afterMoney;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getComsumexfMode() {
        return comsumexfMode;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public int getCreditMark() {
        return creditMark;
    }

    public String getDealDate() {
        return dealDate;
    }

    public String getDealMark() {
        return dealMark;
    }

    public double getDealMoney() {
        return dealMoney;
    }

    public String getDescription() {
        return description;
    }

    public String getGivenMark() {
        return givenMark;
    }

    public String getOpName() {
        return opName;
    }

    public double getPerMoney() {
        return perMoney;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public double getUpLeadMoney() {
        return upLeadMoney;
    }

    public double getUpMoney() {
        return upMoney;
    }

    public int getUpState() {
        return upState;
    }

    public int getUseCount() {
        return useCount;
    }

    public double getXfMoney() {
        return xfMoney;
    }

    /**
     * The accessor keeps the lowercase z of the field name: getzSong, not getZSong.
     */
    public double getzSong() {
        return zSong;
    }

    public int getzStag() {
        return zStag;
    }

    /**
     * Takes a long, wider than the int ids used by the other beans here.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAfterMoney(String afterMoney) {
        this.afterMoney = afterMoney;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setComsumexfMode(int comsumexfMode) {
        this.comsumexfMode = comsumexfMode;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public void setCreditMark(int creditMark) {
        this.creditMark = creditMark;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public void setDealMark(String dealMark) {
        this.dealMark = dealMark;
    }

    public void setDealMoney(double dealMoney) {
        this.dealMoney = dealMoney;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGivenMark(String givenMark) {
        this.givenMark = givenMark;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public void setPerMoney(double perMoney) {
        this.perMoney = perMoney;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setUpLeadMoney(double upLeadMoney) {
        this.upLeadMoney = upLeadMoney;
    }

    public void setUpMoney(double upMoney) {
        this.upMoney = upMoney;
    }

    public void setUpState(int upState) {
        this.upState = upState;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setXfMoney(double xfMoney) {
        this.xfMoney = xfMoney;
    }

    public void setzSong(double zSong) {
        this.zSong = zSong;
    }

    public void setzStag(int zStag) {
        this.zStag = zStag;
    }
}
