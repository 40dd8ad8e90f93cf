/*
 * Data record for one device: its ids and names for the location levels joined by DeviceAddress,
 * plus type and status codes and further device fields. Every field is public and also has a
 * getter and setter. The adapters read fields such as DevName and DevID directly, while other code
 * may use the accessors; both reach the same storage. The all-argument constructor fills the
 * fields in declaration order.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 设备信息 (greenDAO entity of DeviceInfoDao, Gson bean of the device queries); callers read the public fields directly.
 */
public class DeviceInfo implements Serializable {
	/**
	 * Kept constant so serialized instances stay readable while the field layout remains
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A Long, so it can be null while the int fields default to 0.
	 */
	public Long id;
	public String DevDescript;
	/**
	 * BratheDeviceAdapter compares this with the stored bound device to show its badge, so every
	 * device sharing that DevID shows as bound.
	 */
	public int DevID;
	/**
	 * Shown as the row title in BratheDeviceAdapter and WaterDeviceAdapter.
	 */
	public String DevName;
	public int DevStatusID;
	public int DevTypeID;
	public String DevTypeName;
	public String DsbName;
	public int Dsbtypeid;
	public int FJID;
	public String FJName;
	public int IsUse;
	public int LCID;
	public String LCName;
	public int LDID;
	public String LDName;
	public int PrjID;
	/**
	 * PrjName, QUName, LDName, LCName and FJName are the parts DeviceAddress.of joins for list
	 * rows. The matching ID fields are not used there.
	 */
	public String PrjName;
	public int QUID;
	public String QUName;
	public String confuseSecret;
	public String devMac;
	public int devTypeStatus;
	public int isAliPayDevice;
	public int isOnline;
	public String snCode;
	public int isNewDryer;
	public int keyType;
	public String keyNo;
	/**
	 * The only boolean flag here. IsUse, isOnline, isAliPayDevice and isNewDryer are ints, so they
	 * are tested against numbers, not true or false.
	 */
	public boolean isBle;
	public String realMac;

	public DeviceInfo() {
	}

	/**
	 * Thirty-one arguments in field declaration order. Many neighbours share int or String, so a
	 * swapped pair compiles and silently fills the wrong fields.
	 */
	public DeviceInfo(Long id, String DevDescript, int DevID, String DevName, int DevStatusID, int DevTypeID, String DevTypeName, String DsbName, int Dsbtypeid, int FJID, String FJName, int IsUse, int LCID, String LCName, int LDID, String LDName, int PrjID, String PrjName, int QUID, String QUName, String confuseSecret, String devMac, int devTypeStatus, int isAliPayDevice, int isOnline, String snCode, int isNewDryer, int keyType, String keyNo, boolean isBle, String realMac) {
		this.id = id;
		this.DevDescript = DevDescript;
		this.DevID = DevID;
		this.DevName = DevName;
		this.DevStatusID = DevStatusID;
		this.DevTypeID = DevTypeID;
		this.DevTypeName = DevTypeName;
		this.DsbName = DsbName;
		this.Dsbtypeid = Dsbtypeid;
		this.FJID = FJID;
		this.FJName = FJName;
		this.IsUse = IsUse;
		this.LCID = LCID;
		this.LCName = LCName;
		this.LDID = LDID;
		this.LDName = LDName;
		this.PrjID = PrjID;
		this.PrjName = PrjName;
		this.QUID = QUID;
		this.QUName = QUName;
		this.confuseSecret = confuseSecret;
		this.devMac = devMac;
		this.devTypeStatus = devTypeStatus;
		this.isAliPayDevice = isAliPayDevice;
		this.isOnline = isOnline;
		this.snCode = snCode;
		this.isNewDryer = isNewDryer;
		this.keyType = keyType;
		this.keyNo = keyNo;
		this.isBle = isBle;
		this.realMac = realMac;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDevDescript() {
		return DevDescript;
	}

	public void setDevDescript(String DevDescript) {
		this.DevDescript = DevDescript;
	}

	public int getDevID() {
		return DevID;
	}

	public void setDevID(int DevID) {
		this.DevID = DevID;
	}

	public String getDevName() {
		return DevName;
	}

	public void setDevName(String DevName) {
		this.DevName = DevName;
	}

	public int getDevStatusID() {
		return DevStatusID;
	}

	public void setDevStatusID(int DevStatusID) {
		this.DevStatusID = DevStatusID;
	}

	public int getDevTypeID() {
		return DevTypeID;
	}

	public void setDevTypeID(int DevTypeID) {
		this.DevTypeID = DevTypeID;
	}

	public String getDevTypeName() {
		return DevTypeName;
	}

	public void setDevTypeName(String DevTypeName) {
		this.DevTypeName = DevTypeName;
	}

	public String getDsbName() {
		return DsbName;
	}

	public void setDsbName(String DsbName) {
		this.DsbName = DsbName;
	}

	public int getDsbtypeid() {
		return Dsbtypeid;
	}

	public void setDsbtypeid(int Dsbtypeid) {
		this.Dsbtypeid = Dsbtypeid;
	}

	public int getFJID() {
		return FJID;
	}

	public void setFJID(int FJID) {
		this.FJID = FJID;
	}

	public String getFJName() {
		return FJName;
	}

	public void setFJName(String FJName) {
		this.FJName = FJName;
	}

	public int getIsUse() {
		return IsUse;
	}

	public void setIsUse(int IsUse) {
		this.IsUse = IsUse;
	}

	public int getLCID() {
		return LCID;
	}

	public void setLCID(int LCID) {
		this.LCID = LCID;
	}

	public String getLCName() {
		return LCName;
	}

	public void setLCName(String LCName) {
		this.LCName = LCName;
	}

	public int getLDID() {
		return LDID;
	}

	public void setLDID(int LDID) {
		this.LDID = LDID;
	}

	public String getLDName() {
		return LDName;
	}

	public void setLDName(String LDName) {
		this.LDName = LDName;
	}

	public int getPrjID() {
		return PrjID;
	}

	public void setPrjID(int PrjID) {
		this.PrjID = PrjID;
	}

	public String getPrjName() {
		return PrjName;
	}

	public void setPrjName(String PrjName) {
		this.PrjName = PrjName;
	}

	public int getQUID() {
		return QUID;
	}

	public void setQUID(int QUID) {
		this.QUID = QUID;
	}

	public String getQUName() {
		return QUName;
	}

	public void setQUName(String QUName) {
		this.QUName = QUName;
	}

	public String getConfuseSecret() {
		return confuseSecret;
	}

	public void setConfuseSecret(String confuseSecret) {
		this.confuseSecret = confuseSecret;
	}

	public String getDevMac() {
		return devMac;
	}

	public void setDevMac(String devMac) {
		this.devMac = devMac;
	}

	public int getDevTypeStatus() {
		return devTypeStatus;
	}

	public void setDevTypeStatus(int devTypeStatus) {
		this.devTypeStatus = devTypeStatus;
	}

	public int getIsAliPayDevice() {
		return isAliPayDevice;
	}

	public void setIsAliPayDevice(int isAliPayDevice) {
		this.isAliPayDevice = isAliPayDevice;
	}

	public int getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(int isOnline) {
		this.isOnline = isOnline;
	}

	public String getSnCode() {
		return snCode;
	}

	public void setSnCode(String snCode) {
		this.snCode = snCode;
	}

	public int getIsNewDryer() {
		return isNewDryer;
	}

	public void setIsNewDryer(int isNewDryer) {
		this.isNewDryer = isNewDryer;
	}

	public int getKeyType() {
		return keyType;
	}

	public void setKeyType(int keyType) {
		this.keyType = keyType;
	}

	public String getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(String keyNo) {
		this.keyNo = keyNo;
	}

	/**
	 * Named getIsBle rather than isIsBle to match the field name; it returns the same public isBle
	 * field.
	 */
	public boolean getIsBle() {
		return isBle;
	}

	public void setIsBle(boolean isBle) {
		this.isBle = isBle;
	}

	public String getRealMac() {
		return realMac;
	}

	public void setRealMac(String realMac) {
		this.realMac = realMac;
	}
}
