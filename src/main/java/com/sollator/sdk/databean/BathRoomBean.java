/*
 * Pairs a bathroom's id and name with the id and name of the area it belongs to, as plain mutable
 * properties.
 */
package com.sollator.sdk.databean;

public class BathRoomBean {
    /**
     * areaId : 4
     * areaName : 终端区域
     * bathroomId : 4
     * bathroomName : 终端区域
     */

    private int areaId;
    private String areaName;
    /**
     * Defaults to 0 if never set. In the sample, a bathroom and its area share both id and name,
     * so either pair alone cannot tell them apart.
     */
    private int bathroomId;
    private String bathroomName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getBathroomId() {
        return bathroomId;
    }

    public String getBathroomName() {
        return bathroomName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBathroomId(int bathroomId) {
        this.bathroomId = bathroomId;
    }

    public void setBathroomName(String bathroomName) {
        this.bathroomName = bathroomName;
    }
}
