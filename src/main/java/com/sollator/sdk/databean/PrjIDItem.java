/*
 * Result record holding an error code and message together with a project id, name, permission
 * list and secret. Setters take lower-case parameter names but write the capitalized fields, so a
 * field and its accessor differ only in case.
 */
package com.sollator.sdk.databean;

public class PrjIDItem {

	private int error_code;

	private String message;

	private String PowerList;	// 权限
	
	private int PrjID;

	private String PrjName;
	
	private String secret;
	
	public int getError_code() {
		return error_code;
	}

	public String getMessage() {
		return message;
	}

	public String getPowerList() {
		return PowerList;
	}

	public int getPrjID() {
		return PrjID;
	}

	public String getPrjName() {
		return PrjName;
	}
	
	public String getSecret() {
		return secret;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPowerList(String powerList) {
		this.PowerList = powerList;
	}

	public void setPrjID(int prjID) {
		this.PrjID = prjID;
	}

	public void setPrjName(String prjName) {
		this.PrjName = prjName;
	}
	
	/**
	 * Stores the value passed as requestSecret into the secret field.
	 */
	public void setSecret(String requestSecret) {
		this.secret = requestSecret;
		
	}
	

}
