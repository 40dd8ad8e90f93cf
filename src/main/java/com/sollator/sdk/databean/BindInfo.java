/*
 * Serializable project summary with public fields for device, user and money totals. Its field
 * names and types match AdminProductInfo, so both can carry the same figures.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 绑定 信息
 *
 */
public class BindInfo implements Serializable {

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
     * 在线设备数
     */
    public int DevAll;
    /**
     * 故障设备数
     */
    public int DevErrCount;
    /**
     * 绑定用户数
     */
    public int UserCount;
    /**
     * 总消费金额
     */
    public float XFMoney;
    /**
     * 现金充值
     */
    public int SaveMoney;
    /**
     * 赠送值
     */
    public int GivenMoney;
    /**
     * 充值差额
     */
    public int DifMoney;
}
