/*
 * Holds one response with an error_code, a message and a single DataEntity payload, and declares
 * these three itself instead of inheriting them from BaseEntity. Every member is a plain getter or
 * setter, so each value comes back exactly as it was set. The int fields of DataEntity read 0
 * until they are set.
 */
package com.sollator.sdk.response;

public class AirCardCountEntity {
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

	/**
	 * Payload of the response. Its String fields stay null and its int fields stay 0 when never
	 * set, so a real 0 cannot be told apart from a missing value.
	 */
	public class DataEntity {
		private String endDT;
		private String typeName;
		private int mixKingId;
		private int needCards;
		private int roomPersons;
		private String saveDT;
		private String mixKindName;

		public String getEndDT() {
			return endDT;
		}

		public String getMixKindName() {
			return mixKindName;
		}

		public int getMixKingId() {
			return mixKingId;
		}

		public int getNeedCards() {
			return needCards;
		}

		public int getRoomPersons() {
			return roomPersons;
		}

		public String getSaveDT() {
			return saveDT;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setEndDT(String endDT) {
			this.endDT = endDT;
		}

		public void setMixKindName(String mixKindName) {
			this.mixKindName = mixKindName;
		}

		public void setMixKingId(int mixKingId) {
			this.mixKingId = mixKingId;
		}

		public void setNeedCards(int needCards) {
			this.needCards = needCards;
		}

		public void setRoomPersons(int roomPersons) {
			this.roomPersons = roomPersons;
		}

		public void setSaveDT(String saveDT) {
			this.saveDT = saveDT;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
	}
}
