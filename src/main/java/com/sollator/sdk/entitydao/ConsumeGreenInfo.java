/*
 * Holds one record as sixteen mutable fields with no behaviour beyond plain get and set. Nothing
 * is validated, converted or derived, so each getter returns exactly what the last setter or the
 * full constructor stored. Amounts come in two forms: UpMoney and PerMoney are kept as text while
 * RealAccMoney is an int, so a caller must parse the text ones itself before doing any arithmetic
 * with them.
 */
package com.sollator.sdk.entitydao;

public class ConsumeGreenInfo {
	/**
	 * Boxed Long, unlike every other numeric field here, so id can be null, which is its value
	 * after the no-argument constructor.
	 */
	private Long id;
	private int PrjID;
	private int AccID;
	private int DevID;
	private int GroupID;
	private String UpMoney;
	private String PerMoney;
	private String ConsumeDT;
	private int devType;
	private String loginCode;
	private String phoneSystem;
	private String version;
	private int RealAccMoney;
	private String XFDT;
	private int consumeMode;
	private int xfMode;
	/**
	 * Leaves every int field at 0 and id and the String fields null; callers then fill fields one
	 * at a time through the setters.
	 */
	public ConsumeGreenInfo() {
	}

	/**
	 * Arguments are assigned in the same order as the field declarations. Fields starting with a
	 * capital letter are assigned without this. because their parameter differs only in case
	 * (prjID to PrjID), and swapping two adjacent int arguments still compiles.
	 */
	public ConsumeGreenInfo(Long id, int prjID, int accID, int devID,
			int groupID, String upMoney, String perMoney, String consumeDT,
			int devType, String loginCode, String phoneSystem, String version,
			int realAccMoney, String xFDT, int consumeMode, int xfMode) {
		this.id = id;
		PrjID = prjID;
		AccID = accID;
		DevID = devID;
		GroupID = groupID;
		UpMoney = upMoney;
		PerMoney = perMoney;
		ConsumeDT = consumeDT;
		this.devType = devType;
		this.loginCode = loginCode;
		this.phoneSystem = phoneSystem;
		this.version = version;
		RealAccMoney = realAccMoney;
		XFDT = xFDT;
		this.consumeMode = consumeMode;
		this.xfMode = xfMode;
	}

	public int getAccID() {
		return AccID;
	}

	public String getConsumeDT() {
		return ConsumeDT;
	}

	public int getConsumeMode() {
		return consumeMode;
	}

	public int getDevID() {
		return DevID;
	}

	public int getDevType() {
		return devType;
	}

	public int getGroupID() {
		return GroupID;
	}

	public Long getId() {
		return id;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public String getPerMoney() {
		return PerMoney;
	}

	public String getPhoneSystem() {
		return phoneSystem;
	}

	public int getPrjID() {
		return PrjID;
	}

	public int getRealAccMoney() {
		return RealAccMoney;
	}

	public String getUpMoney() {
		return UpMoney;
	}

	public String getVersion() {
		return version;
	}

	public String getXFDT() {
		return XFDT;
	}

	public int getXfMode() {
		return xfMode;
	}

	/**
	 * Setters store values as given, with no range or null check, so a negative AccID or a null
	 * ConsumeDT is accepted.
	 */
	public void setAccID(int accID) {
		AccID = accID;
	}

	public void setConsumeDT(String consumeDT) {
		ConsumeDT = consumeDT;
	}

	public void setConsumeMode(int consumeMode) {
		this.consumeMode = consumeMode;
	}

	public void setDevID(int devID) {
		DevID = devID;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public void setGroupID(int groupID) {
		GroupID = groupID;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public void setPerMoney(String perMoney) {
		PerMoney = perMoney;
	}

	public void setPhoneSystem(String phoneSystem) {
		this.phoneSystem = phoneSystem;
	}

	public void setPrjID(int prjID) {
		PrjID = prjID;
	}

	public void setRealAccMoney(int realAccMoney) {
		RealAccMoney = realAccMoney;
	}

	public void setUpMoney(String upMoney) {
		UpMoney = upMoney;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setXFDT(String xFDT) {
		XFDT = xFDT;
	}

	public void setXfMode(int xfMode) {
		this.xfMode = xfMode;
	}

}
