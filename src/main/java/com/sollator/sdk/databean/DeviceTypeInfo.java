/*
 * Pairs a numeric device type with its name; getters and setters store and return values as given,
 * defaulting to zero and null.
 */
package com.sollator.sdk.databean;

/**
 * 设备分类
 *
 */

public class DeviceTypeInfo {
    private int devTypeID;  //设备类型
    private String devTypeName;  //设备类型名称

    public int getDevTypeID() {
        return devTypeID;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }
}
