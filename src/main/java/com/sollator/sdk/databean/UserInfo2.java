package com.sollator.sdk.databean;

import java.io.Serializable;

public class UserInfo2 implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Field names follow the server's capitalised keys, so renaming them changes which JSON keys
	 * are filled.
	 */
	public int AccID;// 用户id
	public int PrjID;// 项目id 洗衣机使用者时 等于 医院id
	public String TelPhone;// 注册的手机号
	public String PrjName;// 项目名称 洗衣机使用者时为 病床号码
	public int AccStatusID;// 帐号状态
	// 1(注册)
	// 2（待验证）具体操作 如下情况 1 待业主验证 2 通过微信或支付宝自行注册需要验证 3
	// 转账资金未确认时
	// 3 正常使用状态
	// 4 冻结状态,只能退款,不能充值和消费
	// 5 销户,帐号下所有账户信息都删除 6待删除
	public int AccMoney;// 账户余额
	public int GivenAccMoney;// 账户赠送余额
	public String alias;
	public String loginCode;
	public String tags;
	public int GroupID;
}
