/*
 * Plain holder for one device transaction: two int fields, status and waterMater, plus the text
 * waterName, each set and read without any validation.
 */
package com.sollator.sdk.databean;

/**
 * 设备交易对象
 */

public class DevOrderInfoBean {
	private  int status;
	private  int waterMater;
	private String waterName;
	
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
