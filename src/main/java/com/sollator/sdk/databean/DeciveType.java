/*
 * Serializable pair of a type id and a device name, built empty or from both values and then
 * changed through setters.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape.
 */
public class DeciveType implements Serializable {
	private int typeId;
	private String devName;

	public DeciveType() {
		super();
	}

	public DeciveType(int typeId, String devName) {
		super();
		this.typeId = typeId;
		this.devName = devName;
	}

	public String getDevName() {
		return devName;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

}
