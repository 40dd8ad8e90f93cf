/*
 * Adds a public DataEntity payload to BaseEntity's fields with consumption results: two Strings
 * and four int values.
 */
package com.sollator.sdk.response;

import java.io.Serializable;

public class PublicPostConsumeData extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until assigned; the outer class has no setter for it.
	 */
	public DataEntity data;


	/**
	 * Its fields are public and also have getters and setters, so both routes read and write the
	 * same values. As an inner class, its serialized form includes the enclosing
	 * PublicPostConsumeData, which is Serializable.
	 */
	public class DataEntity  implements Serializable {
		private static final long serialVersionUID = 6302546813073687652L;
		public String clData;
		public String fishTime;
		public int orderAccountId;
		public int perMoney;
		public int upLeadMoney;
		public int upMoney;

		public String getClData() {
			return clData;
		}

		public String getFishTime() {
			return fishTime;
		}

		public int getOrderAccountId() {
			return orderAccountId;
		}

		public int getPerMoney() {
			return perMoney;
		}

		public int getUpLeadMoney() {
			return upLeadMoney;
		}

		public int getUpMoney() {
			return upMoney;
		}

		public void setClData(String clData) {
			this.clData = clData;
		}

		public void setFishTime(String fishTime) {
			this.fishTime = fishTime;
		}

		public void setOrderAccountId(int orderAccountId) {
			this.orderAccountId = orderAccountId;
		}

		public void setPerMoney(int perMoney) {
			this.perMoney = perMoney;
		}

		public void setUpLeadMoney(int upLeadMoney) {
			this.upLeadMoney = upLeadMoney;
		}

		public void setUpMoney(int upMoney) {
			this.upMoney = upMoney;
		}
	}
}
