/*
 * Adds a Data payload for a wallet to BaseEntity's fields: two int amounts, a double money value,
 * a long accountId, a projectId and a list of MonthCard. Its getter and setter return and store
 * the same Data object.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.MonthCard;

import java.util.List;

/**
 * 我的钱包数据
 * 
 */
public class MyWalletResponse extends BaseEntity {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		private int accountGivenMoney;
		private long accountId;
		private int accountMoney;
		/**
		 * Null when never set, so callers must check it before iterating.
		 */
		private List<MonthCard> cardList;
		/**
		 * A double here, while the int amounts beside it can hold only whole numbers.
		 */
		private double money;
		private int projectId;

		public int getAccountGivenMoney() {
			return accountGivenMoney;
		}

		public long getAccountId() {
			return accountId;
		}

		public int getAccountMoney() {
			return accountMoney;
		}

		public List<MonthCard> getCardList() {
			return cardList;
		}

		public double getMoney() {
			return money;
		}

		public int getProjectId() {
			return projectId;
		}

		public void setAccountGivenMoney(int accountGivenMoney) {
			this.accountGivenMoney = accountGivenMoney;
		}

		public void setAccountId(long accountId) {
			this.accountId = accountId;
		}

		public void setAccountMoney(int accountMoney) {
			this.accountMoney = accountMoney;
		}

		public void setCardList(List<MonthCard> cardList) {
			this.cardList = cardList;
		}

		public void setMoney(double money) {
			this.money = money;
		}

		public void setProjectId(int projectId) {
			this.projectId = projectId;
		}
	}
}
