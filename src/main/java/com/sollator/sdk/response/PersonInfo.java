/*
 * Holds an IDCardData payload with only an error_code beside it; there is no message field and no
 * BaseEntity base, and values pass through unchanged.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.IDCardData;

/**
 * 
 * 身份证信息的返回对象
 * 
 */
public class PersonInfo {
	private IDCardData data;
	private String error_code;

	public IDCardData getData() {
		return data;
	}

	public String getError_code() {
		return error_code;
	}

	public void setData(IDCardData data) {
		this.data = data;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
}
