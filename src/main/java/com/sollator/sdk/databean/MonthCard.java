/*
 * Serializable description of a monthly card held by an account: its name and type, money, usage
 * counts, dates and the main and small device type ids it applies to. All fields are private with
 * one getter and one setter each, and nothing in the class checks or links them, so keeping
 * frequency, lastFrequency and sumDate consistent is up to the caller.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class MonthCard implements Serializable {
	private long accountId;
	private String airValidPeriod; // 此id的月卡在某某开放空调/速冲
	/**
	 * Money is text, so a value such as 0.00 keeps its two decimals but must be parsed before
	 * comparing or adding.
	 */
	private String cardMoney; // 一般是0.00
	private String cardName; // 设备名字
	private String cardType;
	/**
	 * Frequency and lastFrequency are strings while sumDate is an int, so combining them needs
	 * conversion.
	 */
	private String frequency;// 已经洗的 /已经洗过的次数
	private String lastDate;
	private String lastFrequency; // 剩余的
	private int mainTypeId; // 主类型
	private long monthCardId; // 员工卡
	private int smallTypeId; // 可以根据此类型辨别哪种类型设备
	private int sumDate; // 总共的
	/**
	 * The int defaults to zero, which matches the not-monthly code when the field is never set.
	 */
	private int type;  // 0 不是包月; 1代表空调; 2表示在此小类型设置

	public long getAccountId() {
		return accountId;
	}

	public String getAirValidPeriod() {
		return airValidPeriod;
	}

	public String getCardMoney() {
		return cardMoney;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardType() {
		return cardType;
	}

	public String getFrequency() {
		return frequency;
	}

	public String getLastDate() {
		return lastDate;
	}

	public String getLastFrequency() {
		return lastFrequency;
	}

	public int getMainTypeId() {
		return mainTypeId;
	}

	public long getMonthCardId() {
		return monthCardId;
	}

	public int getSmallTypeId() {
		return smallTypeId;
	}

	public int getSumDate() {
		return sumDate;
	}

	public int getType() {
		return type;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public void setAirValidPeriod(String airValidPeriod) {
		this.airValidPeriod = airValidPeriod;
	}

	public void setCardMoney(String cardMoney) {
		this.cardMoney = cardMoney;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public void setLastFrequency(String lastFrequency) {
		this.lastFrequency = lastFrequency;
	}

	public void setMainTypeId(int mainTypeId) {
		this.mainTypeId = mainTypeId;
	}

	public void setMonthCardId(long monthCardId) {
		this.monthCardId = monthCardId;
	}

	public void setSmallTypeId(int smallTypeId) {
		this.smallTypeId = smallTypeId;
	}

	public void setSumDate(int sumDate) {
		this.sumDate = sumDate;
	}

	public void setType(int type) {
		this.type = type;
	}

}
