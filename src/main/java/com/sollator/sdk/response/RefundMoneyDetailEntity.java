/*
 * Adds a DataEntity payload to BaseEntity's fields that describes one refund application: its id
 * and date, bank name and account, device, name, phone, a prompt, the amount and a status. Getters
 * and setters pass each value through unchanged.
 */
package com.sollator.sdk.response;

/**
 * 申请退款后的返回数据
 * 
 */
public class RefundMoneyDetailEntity extends BaseEntity {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public class DataEntity {
		private String applicationDate;
		private String applicationId;
		private String bankAccount;
		private String bankName;
		private String deviceName;
		private String name;
		/**
		 * A numeric long, so any formatting has to be applied when the value is shown.
		 */
		private long phone;
		private String prompt;
		/**
		 * A double, so values carry binary floating-point rounding; for example, 0.1 + 0.2 gives
		 * 0.30000000000000004.
		 */
		private double refundAmount;
		/**
		 * Its codes are not defined in this class, and an unset status reads 0.
		 */
		private int status;

		public String getApplicationDate() {
			return applicationDate;
		}

		public String getApplicationId() {
			return applicationId;
		}

		public String getBankAccount() {
			return bankAccount;
		}

		public String getBankName() {
			return bankName;
		}

		public String getDeviceName() {
			return deviceName;
		}

		public String getName() {
			return name;
		}

		public long getPhone() {
			return phone;
		}

		public String getPrompt() {
			return prompt;
		}

		public double getRefundAmount() {
			return refundAmount;
		}

		public int getStatus() {
			return status;
		}

		public void setApplicationDate(String applicationDate) {
			this.applicationDate = applicationDate;
		}

		public void setApplicationId(String applicationId) {
			this.applicationId = applicationId;
		}

		public void setBankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public void setDeviceName(String deviceName) {
			this.deviceName = deviceName;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPhone(long phone) {
			this.phone = phone;
		}

		public void setPrompt(String prompt) {
			this.prompt = prompt;
		}

		public void setRefundAmount(double refundAmount) {
			this.refundAmount = refundAmount;
		}

		public void setStatus(int status) {
			this.status = status;
		}

	}
}
