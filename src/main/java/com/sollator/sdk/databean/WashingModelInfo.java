/*
 * Describes one washing mode a device offers: its type ids, project, display name, price,
 * duration, type values and a display label for second-level records. Money, minutes and type
 * values are stored as Strings, so callers parse them before doing arithmetic.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 模式
 */
public class WashingModelInfo implements Serializable {
	/**
	 * Changing this number breaks reading back instances serialized with the old one.
	 */
	private static final long serialVersionUID = 10L;
	/**
	 * A boxed Long, so it can be null, for example after the no-argument constructor.
	 */
	private Long id;
	private int typeId;// 小类ID 主要两类 U是传统模式的type 50是ttlock的type
	private String projectId;
	private String smallTypeId; // 热水模式字段 1,2,3,4,5
	private String typeName; // 类型名
	private String money; // 金额
	private String times; // 分钟
	/**
	 * Kept as one string, so a caller needing the separate values must split it on commas.
	 */
	private String typeValue; // 30,40
	private String descname; // 二级流水前显示的名称,如:小棉柔, 上段是显示的descname, 如果为空,显示projectcode

	public WashingModelInfo() {
	}

	/**
	 * Assigns all nine fields in the order given; money and times are passed as strings, not
	 * numbers.
	 */
	public WashingModelInfo(Long id, int typeId, String projectId,
							String smallTypeId, String typeName, String money, String times,
							String typeValue, String descname) {
		this.id = id;
		this.typeId = typeId;
		this.projectId = projectId;
		this.smallTypeId = smallTypeId;
		this.typeName = typeName;
		this.money = money;
		this.times = times;
		this.typeValue = typeValue;
		this.descname = descname;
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
