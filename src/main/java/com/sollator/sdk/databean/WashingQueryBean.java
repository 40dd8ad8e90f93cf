/*
 * Plain bean for one queried device entry: an id, two display names and four int flags, each with
 * a getter and setter.
 */
package com.sollator.sdk.databean;

/**
 * 洗衣机/水表查询项 (可预约设备).
 */
public class WashingQueryBean {
    private int deviceId;
    private String deviceName;
    private String waterName;
    /**
     * The int fields default to 0 when never set, so an absent value cannot be told apart from an
     * explicit 0.
     */
    private int status;
    /**
     * isUes, isChose and isDevUsed are ints rather than booleans, and the code here gives no
     * meaning to their values.
     */
    private int isUes;
    private int isChose;
    private int isDevUsed;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getWaterName() {
        return waterName;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsUes() {
        return isUes;
    }

    public void setIsUes(int isUes) {
        this.isUes = isUes;
    }

    public int getIsChose() {
        return isChose;
    }

    public void setIsChose(int isChose) {
        this.isChose = isChose;
    }

    public int getIsDevUsed() {
        return isDevUsed;
    }

    public void setIsDevUsed(int isDevUsed) {
        this.isDevUsed = isDevUsed;
    }
}
