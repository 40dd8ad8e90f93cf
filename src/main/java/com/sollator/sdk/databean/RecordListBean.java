/*
 * Serializable record of an amount, a Tdivid id, a status code and an apply time string.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class RecordListBean implements Serializable{
	/**
	 * Amount is a float, so decimal money values may not be exact; the setters assign the
	 * capitalized fields directly.
	 */
	private float Amount;
	private int Tdivid;
	private int status;
	private String ApplyTime;
	
	public float getAmount() {
		return Amount;
	}
	public String getApplyTime() {
		return ApplyTime;
	}
	public int getStatus() {
		return status;
	}
	public int getTdivid() {
		return Tdivid;
	}
	public void setAmount(float amount) {
		Amount = amount;
	}
	public void setApplyTime(String applyTime) {
		ApplyTime = applyTime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTdivid(int tdivid) {
		Tdivid = tdivid;
	}
	
	
	
}
