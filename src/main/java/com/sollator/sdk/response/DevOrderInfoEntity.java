/*
 * Holds its own error_code and message with a DataEntity payload that counts free and in-use
 * devices and lists them as WashingQueryBean items. Getters and setters pass values through
 * unchanged.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.WashingQueryBean;

import java.util.List;

public class DevOrderInfoEntity {
	private DataEntity data;
	private String error_code;
	private String message;

	public DataEntity getData() {
		return data;
	}

	public String getError_code() {
		return error_code;
	}

	public String getMessage() {
		return message;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public class DataEntity {
		private int freeCount; // 可用
		/**
		 * The field is named List. Java keeps field names and type names apart, so
		 * List<WashingQueryBean> in a declaration still means the java.util type, while List alone
		 * in an expression means this field.
		 */
		private List<WashingQueryBean> List;
		private int useCount; // 使用中

		public int getFreeCount() {
			return freeCount;
		}

		public List<WashingQueryBean> getList() {
			return List;
		}

		public int getUseCount() {
			return useCount;
		}

		public void setFreeCount(int freeCount) {
			this.freeCount = freeCount;
		}

		public void setList(List<WashingQueryBean> list) {
			List = list;
		}

		public void setUseCount(int useCount) {
			this.useCount = useCount;
		}

		/**
		 * Nested record for one device entry; the list above holds WashingQueryBean, not this
		 * type.
		 */
		public class ListEntity {
			private int status; // 在线状态，0离线，1在线
			private int waterMater; // 设备ID
			private String waterName; // 洗衣位置

			public int getStatus() {
				return status;
			}

			public int getWaterMater() {
				return waterMater;
			}

			public String getWaterName() {
				return waterName;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public void setWaterMater(int waterMater) {
				this.waterMater = waterMater;
			}

			public void setWaterName(String waterName) {
				this.waterName = waterName;
			}
		}
	}
}
