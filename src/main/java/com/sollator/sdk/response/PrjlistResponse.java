/*
 * Pairs an error_code with an ArrayList of ProjectInfo; it declares no message field and extends
 * no base class.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.ProjectInfo;

import java.util.ArrayList;

/**
 * 
 * 公寓信息列表
 * 
 */
public class PrjlistResponse {
	private String error_code;
	private ArrayList<ProjectInfo> data;

	public ArrayList<ProjectInfo> getData() {
		return data;
	}

	public String getError_code() {
		return error_code;
	}

	public void setData(ArrayList<ProjectInfo> data) {
		this.data = data;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

}
