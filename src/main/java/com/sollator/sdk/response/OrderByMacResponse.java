/*
 * Adds a public Data payload to BaseEntity's fields that describes one consumption record for a
 * device: its id, mac and name, the type fields, a date and two money values.
 */
package com.sollator.sdk.response;

public class OrderByMacResponse extends BaseEntity {

	/**
	 * Public and with no getter or setter, so readers take it straight from the field; it is null
	 * until assigned.
	 */
	public Data data;

	public class Data {
		private String consumeDate;
		private long  deviceId;
		private String deviceMac;
		private String deviceName;
		/**
		 * money and perMoney are Strings, while deviceId is a long and the type ids are ints, so
		 * the amounts need parsing before any arithmetic.
		 */
		private String money;
		private String perMoney;
		private int smallTypeId;
		private int typeId;
		private String typeName;

		public String getConsumeDate() {
			return consumeDate;
		}

		public long getDeviceId() {
			return deviceId;
		}

		public String getDeviceMac() {
			return deviceMac;
		}

		public String getDeviceName() {
			return deviceName;
		}

		public String getMoney() {
			return money;
		}

		public String getPerMoney() {
			return perMoney;
		}

		public int getSmallTypeId() {
			return smallTypeId;
		}

		public int getTypeId() {
			return typeId;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setConsumeDate(String consumeDate) {
			this.consumeDate = consumeDate;
		}

		public void setDeviceId(long deviceId) {
			this.deviceId = deviceId;
		}

		public void setDeviceMac(String deviceMac) {
			this.deviceMac = deviceMac;
		}

		public void setDeviceName(String deviceName) {
			this.deviceName = deviceName;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setPerMoney(String perMoney) {
			this.perMoney = perMoney;
		}

		public void setSmallTypeId(int smallTypeId) {
			this.smallTypeId = smallTypeId;
		}

		public void setTypeId(int typeId) {
			this.typeId = typeId;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
	}
}
