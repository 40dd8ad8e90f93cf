/*
 * Flat Serializable record with a nullable Long id and fifteen plain fields, each with a getter
 * and setter. The empty constructor lets it be filled field by field, and the all-field
 * constructor builds it in one call.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 我的卡包 (greenDAO entity of CardpakageMineDao).
 */
public class CardpakageMine implements Serializable {
	/**
	 * Kept constant so serialized instances stay readable while the field layout remains
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A Long rather than long, so it can be null while the int fields default to 0.
	 */
	private Long id;
	/**
	 * depositxtype and deposittype are two separate fields whose names differ only by the x.
	 */
	private int depositxtype;
	private int YKTCtype;
	/**
	 * YKTCtimes, YKmoney, Ktyxq, monthcardID and timeId are Strings, so callers must parse them
	 * before any arithmetic.
	 */
	private String YKTCtimes;
	private int MonthHadTimes;
	private String YKmoney;
	private int MonthTimes;
	private String monthcardID;
	private int Monthbuyday;
	private String TelPhone;
	private String Ktyxq;
	private int accid;
	private int deposittype;
	private String YKname;
	private String timeId;
	private int AreaID;

	public CardpakageMine() {
	}

	/**
	 * Arguments follow field declaration order. Many neighbours share int or String, so swapping
	 * two of them still compiles and silently fills the wrong fields.
	 */
	public CardpakageMine(Long id, int depositxtype, int YKTCtype, String YKTCtimes, int MonthHadTimes, String YKmoney, int MonthTimes, String monthcardID, int Monthbuyday, String TelPhone, String Ktyxq, int accid, int deposittype, String YKname, String timeId, int AreaID) {
		this.id = id;
		this.depositxtype = depositxtype;
		this.YKTCtype = YKTCtype;
		this.YKTCtimes = YKTCtimes;
		this.MonthHadTimes = MonthHadTimes;
		this.YKmoney = YKmoney;
		this.MonthTimes = MonthTimes;
		this.monthcardID = monthcardID;
		this.Monthbuyday = Monthbuyday;
		this.TelPhone = TelPhone;
		this.Ktyxq = Ktyxq;
		this.accid = accid;
		this.deposittype = deposittype;
		this.YKname = YKname;
		this.timeId = timeId;
		this.AreaID = AreaID;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getDepositxtype() {
		return depositxtype;
	}

	public void setDepositxtype(int depositxtype) {
		this.depositxtype = depositxtype;
	}

	public int getYKTCtype() {
		return YKTCtype;
	}

	public void setYKTCtype(int YKTCtype) {
		this.YKTCtype = YKTCtype;
	}

	public String getYKTCtimes() {
		return YKTCtimes;
	}

	public void setYKTCtimes(String YKTCtimes) {
		this.YKTCtimes = YKTCtimes;
	}

	public int getMonthHadTimes() {
		return MonthHadTimes;
	}

	public void setMonthHadTimes(int MonthHadTimes) {
		this.MonthHadTimes = MonthHadTimes;
	}

	public String getYKmoney() {
		return YKmoney;
	}

	public void setYKmoney(String YKmoney) {
		this.YKmoney = YKmoney;
	}

	public int getMonthTimes() {
		return MonthTimes;
	}

	public void setMonthTimes(int MonthTimes) {
		this.MonthTimes = MonthTimes;
	}

	public String getMonthcardID() {
		return monthcardID;
	}

	public void setMonthcardID(String monthcardID) {
		this.monthcardID = monthcardID;
	}

	public int getMonthbuyday() {
		return Monthbuyday;
	}

	public void setMonthbuyday(int Monthbuyday) {
		this.Monthbuyday = Monthbuyday;
	}

	public String getTelPhone() {
		return TelPhone;
	}

	public void setTelPhone(String TelPhone) {
		this.TelPhone = TelPhone;
	}

	public String getKtyxq() {
		return Ktyxq;
	}

	public void setKtyxq(String Ktyxq) {
		this.Ktyxq = Ktyxq;
	}

	public int getAccid() {
		return accid;
	}

	public void setAccid(int accid) {
		this.accid = accid;
	}

	public int getDeposittype() {
		return deposittype;
	}

	public void setDeposittype(int deposittype) {
		this.deposittype = deposittype;
	}

	public String getYKname() {
		return YKname;
	}

	public void setYKname(String YKname) {
		this.YKname = YKname;
	}

	public String getTimeId() {
		return timeId;
	}

	public void setTimeId(String timeId) {
		this.timeId = timeId;
	}

	public int getAreaID() {
		return AreaID;
	}

	public void setAreaID(int AreaID) {
		this.AreaID = AreaID;
	}
}
