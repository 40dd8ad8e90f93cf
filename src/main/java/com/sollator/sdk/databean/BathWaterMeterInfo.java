/*
 * Mutable record of a water meter entry: an int status, an int waterMater value and a string name.
 */
package com.sollator.sdk.databean;

public class BathWaterMeterInfo {

    /**
     * status : 0
     * waterMater : 1
     * waterName : 1
     */

    private int status;
    private int waterMater;
    private String waterName;

    /**
     * Returns 0 when no status was set, the same as a real status of 0.
     */
    public int getStatus() {
        return status;
    }

    public int getWaterMater() {
        return waterMater;
    }

    public String getWaterName() {
        return waterName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWaterMater(int waterMater) {
        this.waterMater = waterMater;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }
}
