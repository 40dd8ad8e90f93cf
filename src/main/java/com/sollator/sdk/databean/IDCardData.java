package com.sollator.sdk.databean;

public class IDCardData {
	public String Identifier;// 身份证号
	public String Name;// 姓名
	public String Sex;// 性别
	/**
	 * An int in cents, so 1234 means 12.34.
	 */
	public int AccMoney;// 账户余额，单位[分]
	public int PrjID;

}
