/*
 * Adds a payload that carries a BookInfo next to randomCode and useCodeStatus, and declares both
 * the response and its payload Serializable.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BookInfo;

import java.io.Serializable;

/**
 * 预约码对应的预约信息
 * 
 */
public class FindBathCodeStatusResponse extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 593682726242093824L;
	/**
	 * Starts with an empty DataEntity, so getData returns non-null until setData(null) is called.
	 */
	private DataEntity data = new DataEntity();

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * As an inner class it holds a hidden reference to the enclosing response, and serialization
	 * writes that reference too; the outer class is declared Serializable for this.
	 */
	public class DataEntity implements Serializable{
		private static final long serialVersionUID = -7663789215697161537L;
		private BookInfo bookInfo;
		private String randomCode;
		private int useCodeStatus;

		public BookInfo getBookInfo() {
			return bookInfo;
		}

		public String getRandomCode() {
			return randomCode;
		}

		public int getUseCodeStatus() {
			return useCodeStatus;
		}

		public void setBookInfo(BookInfo bookInfo) {
			this.bookInfo = bookInfo;
		}

		public void setRandomCode(String randomCode) {
			this.randomCode = randomCode;
		}

		public void setUseCodeStatus(int useCodeStatus) {
			this.useCodeStatus = useCodeStatus;
		}

	}
}
