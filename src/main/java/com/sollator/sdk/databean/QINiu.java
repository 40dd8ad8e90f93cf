/*
 * Holds two strings, chain and upToken, each with a getter and setter; both are null until set.
 */
package com.sollator.sdk.databean;

public class QINiu {
	
	private String chain;
	private String upToken;
	
	public String getChain() {
		return chain;
	}
	public String getUpToken() {
		return upToken;
	}
	public void setChain(String chain) {
		this.chain = chain;
	}
	public void setUpToken(String upToken) {
		this.upToken = upToken;
	}
	
	

}
