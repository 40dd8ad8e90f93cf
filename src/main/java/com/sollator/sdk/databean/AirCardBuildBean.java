/*
 * Plain holder of one building's id and name, the row type that PopCardBuildListAdapter displays
 * by name.
 */
package com.sollator.sdk.databean;

/**
 * 空调卡适用楼栋 (弹窗列表项).
 */
public class AirCardBuildBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
