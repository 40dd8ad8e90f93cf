/*
 * Holds the flat result of binding a card, with no error_code or message envelope and no base
 * class.
 */
package com.sollator.sdk.response;

/**
 * 绑定校园卡的接口返回
 * 
 */
public class BindCardResponese {
	private String cardReaderSn;
	/**
	 * Declared long, unlike the int result, so it can hold values past 2,147,483,647.
	 */
	private long createTime;
	private int result;
	private String telPhone;

	public String getCardReaderSn() {
		return cardReaderSn;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getResult() {
		return result;
	}

	public String getTelPhone() {
		return telPhone;
	}

	public void setCardReaderSn(String cardReaderSn) {
		this.cardReaderSn = cardReaderSn;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}
}
