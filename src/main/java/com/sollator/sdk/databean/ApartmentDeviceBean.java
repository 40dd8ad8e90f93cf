/*
 * One device entry in an area query's device list: a long id, a display name and an int isUes
 * flag, held as plain mutable properties.
 */
package com.sollator.sdk.databean;

public class ApartmentDeviceBean {
    /**
     * deviceId : 107772706
     * deviceName : 1
     * isUes : 0
     */

    private long deviceId;
    /**
     * Held as a string, so sorting by device name orders the values lexically, not numerically.
     */
    private String deviceName;
    private int isUes;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getIsUes() {
        return isUes;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIsUes(int isUes) {
        this.isUes = isUes;
    }
}
