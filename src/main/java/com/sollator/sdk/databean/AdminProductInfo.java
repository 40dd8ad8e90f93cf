/*
 * Serializable holder for one project's device, user and money totals; every data field is public
 * with no accessors, so callers read and assign them directly.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 管理员 员工列表
 *
 */
public class AdminProductInfo implements Serializable{


    /**
     * Kept at 1; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 项目ID
     */
    public int PrjID;
    /**
     * 项目名称
     */
    public String PrjName;
    /**
     * 设备总数
     */
    public int DevAll;
    /**
     * 故障设备数
     */
    public int DevErrCount;
    /**
     * 员工数
     */
    public int UserCount;
    /**
     * 日消费总额
     */
    public float XFMoney;
    /**
     * 现金充值
     */
    public int SaveMoney;
    /**
     * 赠送金额
     */
    public int GivenMoney;
    /**
     * 充值差额
     */
    public int DifMoney;

}
