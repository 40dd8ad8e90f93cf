/*
 * Adds a public DataEntity payload to BaseEntity's fields that describes an account balance:
 * accountMoney and accountGivenMoney as ints, money as a String, plus accountId and projectId.
 */
package com.sollator.sdk.response;

/**
 * 账户余额
 * 
 */
public class MoneyResponse extends BaseEntity{

	/**
	 * The outer class has no setter for this field, so it is null until it is assigned directly.
	 */
	public DataEntity data;

	public class DataEntity{
		private int accountGivenMoney;
		private int accountId;
		private int accountMoney;
		/**
		 * Kept as text, unlike the int amounts beside it, so callers must parse it themselves.
		 */
		private String money;
		private int projectId;

		public int getAccountGivenMoney() {
			return accountGivenMoney;
		}

		public int getAccountId() {
			return accountId;
		}

		public int getAccountMoney() {
			return accountMoney;
		}

		public String getMoney() {
			return money;
		}

		public int getProjectId() {
			return projectId;
		}

		public void setAccountGivenMoney(int accountGivenMoney) {
			this.accountGivenMoney = accountGivenMoney;
		}

		public void setAccountId(int accountId) {
			this.accountId = accountId;
		}

		public void setAccountMoney(int accountMoney) {
			this.accountMoney = accountMoney;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setProjectId(int projectId) {
			this.projectId = projectId;
		}
	}
}
