/*
 * Carries its own error_code and message, not BaseEntity's, next to a BathOrderResultBean payload;
 * the getters and setters pass values through unchanged.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BathOrderResultBean;

/**
 * 浴室预约
 * 
 */
public class BathOrderResult {

	private BathOrderResultBean data;

	private String error_code;
	private String message;

	public BathOrderResultBean getData() {
		return data;
	}

	public String getError_code() {
		return error_code;
	}

	public String getMessage() {
		return message;
	}

	public void setData(BathOrderResultBean data) {
		this.data = data;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Nested type for booking details whose fields are all Strings, so the start and stop times
	 * stay as text and any parsing is left to the caller. It is not the type of the data field,
	 * which is BathOrderResultBean.
	 */
	public class DataEntity {
		private String bookCode; // 预约号
		private String orderMsg; // 预约设备显示的信息
		private String orderstardt; // 预约开始时间
		private String orderstopdt; // 预约结束时间
		private String UpStatusID; // 行为状态

		public String getBookCode() {
			return bookCode;
		}

		public String getOrderMsg() {
			return orderMsg;
		}

		public String getOrderstardt() {
			return orderstardt;
		}

		public String getOrderstopdt() {
			return orderstopdt;
		}

		public String getUpStatusID() {
			return UpStatusID;
		}

		public void setBookCode(String bookCode) {
			this.bookCode = bookCode;
		}

		public void setOrderMsg(String orderMsg) {
			this.orderMsg = orderMsg;
		}

		public void setOrderstardt(String orderstardt) {
			this.orderstardt = orderstardt;
		}

		public void setOrderstopdt(String orderstopdt) {
			this.orderstopdt = orderstopdt;
		}

		/**
		 * Assigns without this. because the field UpStatusID and the parameter upStatusID differ
		 * in case.
		 */
		public void setUpStatusID(String upStatusID) {
			UpStatusID = upStatusID;
		}

	}
}
