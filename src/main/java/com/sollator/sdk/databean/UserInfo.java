/*
 * Holds a logged-in user's account as public mutable fields, with a no-argument constructor and
 * one that fills most of them at once.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to 2 for objects built with the no-argument constructor; the full constructor
     * overwrites it with groupId.
     */
    public int GroupID = 2;

    public int accountId;// 用户id
    public int projectId;// 项目id 洗衣机使用者时 等于 医院id
    public int isCard; // 是否是实体卡
    // 1实体卡用户 0正常用户（微信绑定用户）
    public String identifier;// 帐号 手机号码或学号
    public String sex;
    public String name;// 姓名
    public String telPhone;// 注册的手机号
    public String projectName;// 项目名称 洗衣机使用者时为 床位号

    public int statusId;// 帐号状态
    public int accountMoney;// 账户余额
    public int accountGivenMoney;// 账户赠送余额
    public String alias;
    public String loginCode;
    public int cardStatusId;
    public String tags;
    public String loginTime;


    public UserInfo() {
    }

    /**
     * Takes neither isCard, cardStatusId nor loginTime, so those stay 0 or null until assigned
     * directly.
     */
    public UserInfo(int accountId, int projectId, String identifier,
                    String sex, String name, String telPhone,
                    String projectName, int statusId, int accountMoney,
                    int accountGivenMoney, String alias, String loginCode,
                    String tags, int groupId) {
        super();
        this.accountId = accountId;
        this.projectId = projectId;
        this.identifier = identifier;
        this.sex = sex;
        this.name = name;
        this.telPhone = telPhone;
        this.projectName = projectName;
        this.statusId = statusId;
        this.accountMoney = accountMoney;
        this.accountGivenMoney = accountGivenMoney;
        this.alias = alias;
        this.loginCode = loginCode;
        this.tags = tags;
        GroupID = groupId;
    }

}
