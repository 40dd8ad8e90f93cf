/*
 * Mutable device record that pairs an area's name and description with a large-type id, the
 * device's name and number, and an int status.
 */
package com.sollator.sdk.databean;

public class BathDeviceInfo {//浴室查询的设备信息
    /**
     * areaDescript : qwe
     * areaName : A区
     * devBigTypeID : 18
     * deviceName : 00010001
     * deviceNumber : 10001
     * status : 0
     */

    private String areaDescript;
    private String areaName;
    private int devBigTypeID;
    private String deviceName;
    /**
     * deviceNumber is a long while deviceName is a string, so the same digits can appear in two
     * forms. In the sample, the name 00010001 keeps its leading zeros while the number is 10001,
     * so convert one side before comparing them.
     */
    private long deviceNumber;
    private int status;

    public String getAreaDescript() {
        return areaDescript;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getDevBigTypeID() {
        return devBigTypeID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setAreaDescript(String areaDescript) {
        this.areaDescript = areaDescript;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setDevBigTypeID(int devBigTypeID) {
        this.devBigTypeID = devBigTypeID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNumber(long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
