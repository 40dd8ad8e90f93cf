/*
 * Mutable record of a phone entry tied to a project: id, project id, remark, number and an in-use
 * flag, with plain getters and setters.
 */
package com.sollator.sdk.databean;

public class PhoneBean {

	private long id;
	private long projectId;
	private String remark;
	private String telPhone;
	/**
	 * In-use flag kept as an int; it starts at zero until set.
	 */
	private int isUse;

	public long getId() {
		return id;
	}

	public int getIsUse() {
		return isUse;
	}

	public long getProjectId() {
		return projectId;
	}

	public String getRemark() {
		return remark;
	}

	public String getTelPhone() {
		return telPhone;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}

}
