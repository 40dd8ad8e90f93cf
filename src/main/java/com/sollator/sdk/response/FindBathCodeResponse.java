/*
 * Adds a DataEntity payload to BaseEntity's fields that holds a randomCode together with an
 * accountId, a projectId and a useCodeStatus.
 */
package com.sollator.sdk.response;

/**
 * 获取预约码的返回实体
 * 
 */
public class FindBathCodeResponse extends BaseEntity {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * The int fields read 0 when never set, so an unset useCodeStatus looks the same as a status
	 * of 0.
	 */
	public class DataEntity {

		private int accountId;
		private int projectId;
		private String randomCode;
		private int useCodeStatus;

		public int getAccountId() {
			return accountId;
		}

		public int getProjectId() {
			return projectId;
		}

		public String getRandomCode() {
			return randomCode;
		}

		public int getUseCodeStatus() {
			return useCodeStatus;
		}

		public void setAccountId(int accountId) {
			this.accountId = accountId;
		}

		public void setProjectId(int projectId) {
			this.projectId = projectId;
		}

		public void setRandomCode(String randomCode) {
			this.randomCode = randomCode;
		}

		public void setUseCodeStatus(int useCodeStatus) {
			this.useCodeStatus = useCodeStatus;
		}

	}
}
