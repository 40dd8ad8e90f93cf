/*
 * Serializable record of one item with an id, description, money and times text, project and
 * small-type ids, a type id, name and value, and a click state. Instances either come empty from
 * the no-argument constructor and are filled through setters, or are fully set in one call through
 * the ten-argument constructor.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class EleModelBean implements Serializable {
	/**
	 * Version value checked by Java serialization; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -12L;
	/**
	 * Boxed Long, so it stays null until assigned, unlike the int fields, which start at zero.
	 */
	private Long id;
	private String descname;

	/**
	 * Money and times are kept as text, so callers must parse them before any arithmetic.
	 */
	private String money;
	private String projectId;
	private String smallTypeId;

	private String times;
	private int typeId;
	private String typeName;
	private String typeValue;
	private int clickTag; // 点击状态

	public EleModelBean() {
	}

	public EleModelBean(Long id, String descname, String money, String projectId, String smallTypeId, String times, int typeId, String typeName, String typeValue, int clickTag) {
		this.id = id;
		this.descname = descname;
		this.money = money;
		this.projectId = projectId;
		this.smallTypeId = smallTypeId;
		this.times = times;
		this.typeId = typeId;
		this.typeName = typeName;
		this.typeValue = typeValue;
		this.clickTag = clickTag;
	}

	public int getClickTag() {
		return clickTag;
	}

	public String getDescname() {
		return descname;
	}

	public Long getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getSmallTypeId() {
		return smallTypeId;
	}

	public String getTimes() {
		return times;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getTypeValue() {
		return typeValue;
	}

	public void setClickTag(int clickTag) {
		this.clickTag = clickTag;
	}

	public void setDescname(String descname) {
		this.descname = descname;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setSmallTypeId(String smallTypeId) {
		this.smallTypeId = smallTypeId;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeValue(String typeValue) {
		this.typeValue = typeValue;
	}
}
