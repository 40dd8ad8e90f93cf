/*
 * Describes one wash-dry template: a numeric template id plus project ids, applicable small device
 * types, price, count, type name, type value and description, all held as Strings. The class is
 * Serializable with a fixed serialVersionUID. It can be built empty or from all eight values in
 * field order. toString prints every field, and nothing here parses or validates the lists or
 * amounts.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 洗烘模板
 * Descrip
 * GroupName
 * table02
 */

public class DryerModelBean implements Serializable {
	/**
	 * A fixed id keeps serialized forms loadable when the class changes in ways that would alter a
	 * computed id; changing this number makes objects serialized under the old number fail to
	 * load.
	 */
	private static final long serialVersionUID = -15L;
	private int typeId; // 模板Id
	/**
	 * A comma-separated list held as one String; nothing here splits it or checks that its entries
	 * line up with those in smallTypeId.
	 */
	private String projectId;// 模板中项目Id，多个用逗号分隔
	private String smallTypeId;// 项目适用的小设备类型，多个用逗号分隔
	/*
	 * projectId smallTypeId 00 1 08 33 36
	 */
	private String money;// 洗烘价格，单位分
	private String times; // 洗烘次数

	private String typeName; // 类型名称

	private String typeValue; // 次数/时间/金额

	private String descname; // 洗烘描述

	public DryerModelBean() {
		super();
	}


	/**
	 * Takes its arguments in field declaration order. It omits the explicit super() call that the
	 * no-arg constructor makes, but Java inserts that call anyway, so the two differ only in the
	 * field values they set.
	 */
	public DryerModelBean(int typeId, String projectId, String smallTypeId, String money, String times, String typeName, String typeValue, String descname) {
		this.typeId = typeId;
		this.projectId = projectId;
		this.smallTypeId = smallTypeId;
		this.money = money;
		this.times = times;
		this.typeName = typeName;
		this.typeValue = typeValue;
		this.descname = descname;
	}

	public String getDescname() {
		return descname;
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


	@Override
	public String toString() {
		// Every String field is wrapped in single quotes while typeId prints bare, so a null field
		// appears as 'null' in quotes.
		return "DryerModelBean{" + "typeId=" + typeId + ", projectId='" + projectId + '\'' + ", smallTypeId='" + smallTypeId + '\'' + ", money='" + money + '\'' + ", times='" + times + '\'' + ", typeName='" + typeName + '\'' + ", typeValue='" + typeValue + '\'' + ", descname='" + descname + '\'' + '}';
	}
}
