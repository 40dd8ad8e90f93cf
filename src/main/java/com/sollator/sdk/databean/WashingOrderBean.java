/*
 * Holds one washing order's device id, program type ids, program name and remaining time, each
 * with a getter and setter.
 */
package com.sollator.sdk.databean;

/**
 * 文件描述：获取洗衣订单的返回值
 */

public class WashingOrderBean {


    /**
     * deviceId : 143483
     * smallTypeId : 0
     * typeName : 洗衣机程序1
     * mainTypeId : 0
     * lastTime : 7//未开启 剩余分钟数
     */

    private int deviceId;
    /**
     * smallTypeId and mainTypeId are ints here, while WashingModelInfo keeps its smallTypeId as a
     * String.
     */
    private int smallTypeId;
    private String typeName;
    private int mainTypeId;
    /**
     * An int count of minutes, so it defaults to 0 when never set, which reads the same as no time
     * left.
     */
    private int lastTime;

    public int getDeviceId() {
        return deviceId;
    }

    public int getLastTime() {
        return lastTime;
    }

    public int getMainTypeId() {
        return mainTypeId;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public void setMainTypeId(int mainTypeId) {
        this.mainTypeId = mainTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}
