/*
 * Serializable area and device descriptor with public fields. It is built empty or from an area
 * mark, an id and a name.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class AreaInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 设备区域标志
     */
    public int areaMark;
    /**
     * 区域ID
     */
    public int areaId;
    /**
     * 区域Name
     */
    public String areaName;
    /**
     * 设备编号
     */
    public String devId;
    /**
     * 设备名
     */
    public String devName;

    public AreaInfo() {
    }

    /**
     * Leaves devId and devName null; super() here only runs Object's constructor.
     */
    public AreaInfo(int areaMark, int areaId, String areaName) {
        super();
        this.areaId = areaId;
        this.areaMark = areaMark;
        this.areaName = areaName;
    }

    /**
     * Delegates to Object.toString, so it prints the class name and hash code, not the field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

}
