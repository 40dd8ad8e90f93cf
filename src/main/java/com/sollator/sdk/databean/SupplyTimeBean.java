/*
 * Holds one row of the water-supply duration response: the module's display name, its order
 * number, and the supply duration and supply time.
 */
package com.sollator.sdk.databean;

/**
 * 文件描述：加水时长的返回值
 */
public class SupplyTimeBean{


    /**
     * moduleName : 加漱口水时长
     * orderNum : 1
     * supplyDuration : 21小时02分
     * supplyTime : 2022-02-10 14:20:22
     */

    private String moduleName;
    private int orderNum;
    /**
     * Both the duration and the time arrive as ready-formatted display text, so nothing here
     * parses or computes them.
     */
    private String supplyDuration;
    private String supplyTime;

    public String getModuleName() {
        return moduleName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getSupplyDuration() {
        return supplyDuration;
    }

    public String getSupplyTime() {
        return supplyTime;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSupplyDuration(String supplyDuration) {
        this.supplyDuration = supplyDuration;
    }

    public void setSupplyTime(String supplyTime) {
        this.supplyTime = supplyTime;
    }
}
